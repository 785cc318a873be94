/*
 * Stores, on a Mekanism configuration card, a record of a machine's upgrade counts and a
 * clear-mode flag, and applies that card to a block. pasteCardToTarget either strips installed
 * upgrades (clear mode) or pastes Mekanism's configuration and then tops each recorded upgrade
 * type up from what the player can reach, reporting what is still short and opening at most one
 * AE2 craft request. install is the single path that takes items, one at a time, through
 * Ae2MaterialBridge and the access point found by CardSlotBagItem. fillSupportedUpgrades uses
 * install with each type's maximum as target. All of this class's state lives in the card's NBT,
 * under its own root compound.
 */
package com.quavero.mekccupgrades;

import com.quavero.mekccupgrades.compat.ae2.Ae2MaterialBridge;
import com.quavero.mekccupgrades.compat.ae2.Ae2Request;
import com.quavero.mekccupgrades.item.CardSlotBagItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import mekanism.api.IConfigCardAccess;
import mekanism.api.Upgrade;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.item.ItemConfigurationCard;
import mekanism.common.tile.component.TileComponentUpgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;
import mekanism.common.util.UpgradeUtils;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * 配置卡升级记录：在卡片自身标签下本模组的复合标签中保存升级数量与清除模式。
 * Mekanism 的配置数据在 mekData.data 中，会被 Mekanism 的复制覆盖，因此这里从不写入那里。
 */
public final class ConfigCardUpgradeHelper {

    private static final String TAG_ROOT = "mekccupgrades";
    /**
     * Under the root: a compound mapping each Upgrade's enum name to an int count.
     */
    private static final String TAG_UPGRADES = "Upgrades";
    /**
     * Boolean under the root; an absent key reads as off, which both isClearMode and
     * toggleClearMode rely on.
     */
    private static final String TAG_CLEAR = "ClearMode";

    private ConfigCardUpgradeHelper() {}

    /**
     * True when Mekanism has configuration data on the card or at least one upgrade type is
     * recorded with a positive count; a record of all zeros counts as no data.
     */
    public static boolean hasCardData(ItemStack card) {
        return ItemConfigurationCard.hasData(card) || !readUpgradeRecord(card).isEmpty();
    }

    /**
     * A card with no tag at all, or with no root compound, reads as not in clear mode.
     */
    public static boolean isClearMode(ItemStack card) {
        CompoundTag tag = card.m_41783_();
        return tag != null && tag.m_128469_(TAG_ROOT).m_128471_(TAG_CLEAR);
    }

    /** Recorded upgrade counts, in Upgrade order; empty when nothing is recorded. */
    public static Map<Upgrade, Integer> readUpgradeRecord(ItemStack card) {
        // EnumMap keeps iteration in Upgrade declaration order, which is the order in which
        // pasteCardToTarget installs types and reports missing items.
        Map<Upgrade, Integer> record = new EnumMap<>(Upgrade.class);
        CompoundTag tag = card.m_41783_();
        if (tag == null) {
            return record;
        }
        // Chained compound reads give empty compounds when keys are absent, so a card that has a
        // tag but no record still yields an empty map.
        CompoundTag upgrades = tag.m_128469_(TAG_ROOT).m_128469_(TAG_UPGRADES);
        for (Upgrade type : Upgrade.values()) {
            int count = upgrades.m_128451_(type.name());
            // Absent keys, and the zeros that recordUpgrades writes for supported but uninstalled
            // types, are dropped here; a record of SPEED 3, ENERGY 0 reads back as just SPEED 3.
            if (count > 0) {
                record.put(type, count);
            }
        }
        return record;
    }

    /** Records the tile's installed upgrade counts on the card, replacing any earlier record. */
    public static void recordUpgrades(ItemStack card, TileComponentUpgrade component) {
        // A fresh compound replaces the old record whole, so types the new tile doesn't support
        // vanish from it; ClearMode is left as it was.
        CompoundTag upgrades = new CompoundTag();
        for (Upgrade type : component.getSupportedTypes()) {
            upgrades.m_128405_(type.name(), component.getUpgrades(type));
        }
        ownTag(card).m_128365_(TAG_UPGRADES, upgrades);
    }

    /** Flips the clear flag and returns the new state. */
    public static boolean toggleClearMode(ItemStack card) {
        CompoundTag own = ownTag(card);
        // The flag reads false when absent, so the first toggle on a fresh card turns clear mode
        // on.
        own.m_128379_(TAG_CLEAR, !own.m_128471_(TAG_CLEAR));
        return own.m_128471_(TAG_CLEAR);
    }

    /** This mod's compound on the card, put there if it was missing. */
    private static CompoundTag ownTag(ItemStack card) {
        // getCompound hands back a detached empty compound when the key is missing, so the put
        // below is what attaches it; when the key already exists the same instance is stored
        // again. Callers must write into the returned compound for the change to reach the card.
        CompoundTag own = card.m_41784_().m_128469_(TAG_ROOT);
        card.m_41784_().m_128365_(TAG_ROOT, own);
        return own;
    }

    /**
     * Fills every supported type up to its max from what the player can reach: inventory, bags,
     * then the grid behind the first bound access point.
     */
    public static boolean fillSupportedUpgrades(ServerPlayer player, IUpgradeTile tile) {
        TileComponentUpgrade component = tile.getComponent();
        // Resolved once and reused for every type, so all types draw from the same grid.
        BlockEntity boundWap = CardSlotBagItem.findBoundWirelessAccessPoint(player);
        boolean changed = false;
        for (Upgrade type : component.getSupportedTypes()) {
            // install counts what is already installed, so a type already at its max takes
            // nothing; any type that gains at least one upgrade makes the result true.
            changed |= install(player, component, type, type.getMax(), boundWap) > 0;
        }
        return changed;
    }

    /**
     * In clear mode this removes installed upgrades and skips the configuration; otherwise it
     * pastes the configuration and then the upgrade record. interactive only decides whether chat
     * messages are sent and an AE2 craft request is opened; the changes to the tile are the same
     * either way.
     */
    public static void pasteCardToTarget(ServerPlayer player, BlockEntity tile, Direction side, ItemStack card, boolean interactive) {
        // Tiles that are not upgrade tiles, or whose upgrade support is off, are treated as having
        // no upgrades but still get the configuration pasted.
        IUpgradeTile upgradeTile = tile instanceof IUpgradeTile t && t.supportsUpgrades() ? t : null;
        if (isClearMode(card)) {
            if (upgradeTile != null) {
                TileComponentUpgrade component = upgradeTile.getComponent();
                for (Upgrade type : component.getSupportedTypes()) {
                    // Only types with something installed are touched.
                    if (component.getUpgrades(type) > 0) {
                        component.removeUpgrade(type, true);
                    }
                }
                // Marks the block entity changed so the removal is saved.
                tile.m_6596_();
            }
            // The clear message is sent even when the tile had nothing to remove or takes no
            // upgrades.
            if (interactive) {
                player.m_213846_(Component.m_237115_("message.mekccupgrades.clear.done"));
            }
            return;
        }

        // Configuration goes first; its result only matters for the success message when there is
        // no upgrade work.
        boolean configured = pasteConfiguration(player, tile, side, card);
        Map<Upgrade, Integer> record = readUpgradeRecord(card);
        // With no upgrade tile or an empty record, success is reported only if the configuration
        // was pasted, and otherwise nothing is said.
        if (upgradeTile == null || record.isEmpty()) {
            if (interactive && configured) {
                player.m_213846_(Component.m_237115_("message.mekccupgrades.paste.success"));
            }
            return;
        }

        TileComponentUpgrade component = upgradeTile.getComponent();
        BlockEntity boundWap = CardSlotBagItem.findBoundWirelessAccessPoint(player);
        List<ItemStack> missing = new ArrayList<>();
        for (Map.Entry<Upgrade, Integer> e : record.entrySet()) {
            Upgrade type = e.getKey();
            // Recorded types the target doesn't support are skipped and never reported as missing.
            if (!component.supports(type)) {
                continue;
            }
            int target = Math.min(e.getValue(), type.getMax());
            install(player, component, type, target, boundWap);
            // Measured from the tile's own count after install. If the tile already holds more
            // than target the difference is negative and nothing is listed. For example, with a
            // record of SPEED 3 on an empty tile and one SPEED reachable, one is installed and a
            // stack of 2 is reported missing.
            int stillMissing = target - component.getUpgrades(type);
            if (stillMissing > 0) {
                missing.add(UpgradeUtils.getStack(type, stillMissing));
            }
        }
        // Marked changed even when nothing could be installed.
        tile.m_6596_();
        if (!interactive) {
            return;
        }
        if (missing.isEmpty()) {
            player.m_213846_(Component.m_237115_("message.mekccupgrades.paste.success"));
            return;
        }
        // One chat line per short type, giving count and item name, before any craft request.
        for (ItemStack stack : missing) {
            player.m_213846_(Component.m_237110_("message.mekccupgrades.paste.missing", stack.m_41613_(), stack.m_41786_()));
        }
        // Only the first craftable request opens AE2's craft-amount menu; one menu can be open at a time.
        for (Ae2Request request : Ae2MaterialBridge.findRequestsForMissing(player.m_150109_(), missing, boundWap)) {
            if (request.craftable()) {
                Ae2MaterialBridge.openCraftingRequest(player, boundWap, request.requestedStack(), request.amount());
                break;
            }
        }
    }

    /** Mekanism's paste, as its configuration card does it. */
    private static boolean pasteConfiguration(ServerPlayer player, BlockEntity tile, Direction side, ItemStack card) {
        // A card holding only an upgrade record pastes no configuration and returns false here.
        if (!ItemConfigurationCard.hasData(card)) {
            return false;
        }
        // Uses the CONFIG_CARD capability on the clicked side; a tile without it gets no
        // configuration.
        IConfigCardAccess access = tile.getCapability(Capabilities.CONFIG_CARD, side).resolve().orElse(null);
        if (access == null) {
            return false;
        }
        // Mekanism's stored configuration; its dataType entry names the block entity type it was
        // copied from.
        CompoundTag data = card.m_41783_().m_128469_("mekData").m_128469_("data");
        BlockEntityType<?> storedType = storedType(data);
        if (storedType == null || !access.isConfigurationDataCompatible(storedType)) {
            return false;
        }
        // A copy is handed over, so the tile cannot alter the card's stored data;
        // configurationDataSet has to follow the set.
        access.setConfigurationData(player, data.m_6426_());
        access.configurationDataSet();
        return true;
    }

    @Nullable
    private static BlockEntityType<?> storedType(CompoundTag data) {
        // An id that cannot be parsed yields null, which pasteConfiguration treats as
        // incompatible.
        ResourceLocation id = ResourceLocation.m_135820_(data.m_128461_("dataType"));
        return id == null ? null : ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id);
    }

    /**
     * Installs up to target of the type from accessible items, one item at a time, so an item is
     * taken only when it can be had and nothing is lost when a source runs dry.
     */
    private static int install(ServerPlayer player, TileComponentUpgrade component, Upgrade type, int target, @Nullable BlockEntity boundWap) {
        // One-item template passed to each consume call.
        ItemStack stack = UpgradeUtils.getStack(type);
        int taken = 0;
        // Checked before each item: the tile's count plus items already taken must stay under
        // target. For example, target 8 with 3 installed takes at most 5, fewer if the sources run
        // out first.
        while (component.getUpgrades(type) + taken < target && Ae2MaterialBridge.consumeAccessible(player, stack, 1, boundWap)) {
            taken++;
        }
        // The taken items go in as one batch after the loop; the result is what addUpgrades
        // reports, or 0 when nothing was taken.
        return taken > 0 ? component.addUpgrades(type, taken) : 0;
    }
}
