/*
 * An item that carries a fixed grid of stacks in its own NBT and an optional binding to an AE2
 * wireless access point. getContents decodes the contents into a fresh list and setContents writes
 * them back whole; consumeFromBags and the menu both follow that read, change, write order. Static
 * helpers scan the player's main inventory and then the off hand for bags, in that order, to count
 * and take matching items and to find the first binding that still resolves to a usable access
 * point.
 */
package com.quavero.mekccupgrades.item;

import com.quavero.mekccupgrades.compat.ae2.Ae2MaterialBridge;
import com.quavero.mekccupgrades.menu.CardSlotBagMenu;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * 卡槽袋：在自身 NBT 中保存固定数量的升级卡槽位，以及绑定的 AE2 无线接入点（维度 + 坐标）。
 */
public class CardSlotBagItem extends Item {

    /**
     * Two rows of nine in CardSlotBagMenu; it also bounds the slot indices read from and written
     * to NBT.
     */
    public static final int SLOT_COUNT = 18;
    private static final String TAG_ITEMS = "Items";
    private static final String TAG_SLOT = "Slot";
    private static final String TAG_WAP_DIM = "WapDimension";
    private static final String TAG_WAP_POS = "WapPos";

    public CardSlotBagItem(Properties properties) {
        super(properties);
    }

    /** 服务端打开袋子菜单；客户端由菜单类型按手重建。 */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    // The held stack's display name is the title, so a renamed bag shows its own
                    // name.
                    return stack.m_41786_();
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory inv, Player p) {
                    return new CardSlotBagMenu(containerId, inv, hand);
                }
            }, buf -> buf.m_130068_(hand));
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    public static boolean isBag(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_() instanceof CardSlotBagItem;
    }

    public static NonNullList<ItemStack> getContents(ItemStack bag) {
        // Starts as SLOT_COUNT empty stacks, so a bag without a tag reads as all empty.
        NonNullList<ItemStack> contents = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
        CompoundTag tag = bag.m_41783_();
        if (tag == null) {
            return contents;
        }
        // Only compound entries are read from the list.
        ListTag list = tag.m_128437_(TAG_ITEMS, Tag.f_178203_);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128451_(TAG_SLOT);
            // Entries whose Slot falls outside 0 to 17 are ignored; if two entries share a slot,
            // the later one wins.
            if (slot >= 0 && slot < SLOT_COUNT) {
                contents.set(slot, ItemStack.m_41712_(entry));
            }
        }
        return contents;
    }

    public static void setContents(ItemStack bag, List<ItemStack> contents) {
        ListTag list = new ListTag();
        // Indices past SLOT_COUNT are dropped and empty stacks are not stored, so a later read
        // gives them back as empty.
        for (int i = 0; i < contents.size() && i < SLOT_COUNT; i++) {
            ItemStack stack = contents.get(i);
            if (!stack.m_41619_()) {
                CompoundTag entry = stack.m_41739_(new CompoundTag());
                entry.m_128405_(TAG_SLOT, i);
                list.add(entry);
            }
        }
        // The list replaces any previous one whole, and the tag is created if the bag had none.
        bag.m_41784_().m_128365_(TAG_ITEMS, list);
    }

    public static void bindWirelessAccessPoint(ItemStack bag, ResourceKey<Level> dimension, BlockPos pos) {
        CompoundTag tag = bag.m_41784_();
        // Stored as a dimension id string and a packed block position;
        // findBoundWirelessAccessPoint reverses both.
        tag.m_128359_(TAG_WAP_DIM, dimension.m_135782_().toString());
        tag.m_128356_(TAG_WAP_POS, pos.m_121878_());
    }

    public static void clearWirelessAccessPointBinding(ItemStack bag) {
        CompoundTag tag = bag.m_41783_();
        if (tag != null) {
            // A bag with no tag has nothing to clear.
            tag.m_128473_(TAG_WAP_DIM);
            tag.m_128473_(TAG_WAP_POS);
        }
    }

    /** 物品栏中第一个仍然有效的袋子绑定的 WAP；方块已不在或不再是接入点的绑定视为未绑定。 */
    @Nullable
    public static BlockEntity findBoundWirelessAccessPoint(Player player) {
        MinecraftServer server = player.m_20194_();
        for (ItemStack bag : bags(player.m_150109_())) {
            CompoundTag tag = bag.m_41783_();
            // Each null ends the chain: no tag, an unparseable dimension, no server, or a
            // dimension the server lacks all leave be null.
            ResourceLocation dimId = tag == null ? null : ResourceLocation.m_135820_(tag.m_128461_(TAG_WAP_DIM));
            ServerLevel level = dimId == null || server == null ? null : server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dimId));
            BlockEntity be = level == null ? null : level.m_7702_(BlockPos.m_122022_(tag.m_128454_(TAG_WAP_POS)));
            // A binding that fails is skipped, not cleared, so the next bag in order is tried.
            if (be != null && Ae2MaterialBridge.canBind(be)) {
                return be;
            }
        }
        return null;
    }

    public static int countStacksMatchingAllCardSlotBags(Inventory inv, Predicate<ItemStack> match) {
        int count = 0;
        for (ItemStack bag : bags(inv)) {
            for (ItemStack s : getContents(bag)) {
                // Item counts, not stacks, are summed across all bags.
                if (!s.m_41619_() && match.test(s)) count += s.m_41613_();
            }
        }
        return count;
    }

    /** 按物品栏顺序从各袋子中取出至多 count 个匹配物品，返回未能取出的数量。 */
    public static int consumeFromBags(Inventory inv, Predicate<ItemStack> match, int count) {
        int remaining = count;
        for (ItemStack bag : bags(inv)) {
            if (remaining <= 0) break;
            // Works on a decoded copy and writes it back only when something was taken.
            NonNullList<ItemStack> contents = getContents(bag);
            boolean changed = false;
            for (ItemStack s : contents) {
                if (remaining <= 0) break;
                if (!s.m_41619_() && match.test(s)) {
                    // Example: bags holding 4 and 3 matching items with count 5 give 4 from the
                    // first bag and 1 from the second, and 0 is returned.
                    int take = Math.min(s.m_41613_(), remaining);
                    // A stack shrunk to zero becomes empty, and setContents then leaves it out.
                    s.m_41774_(take);
                    remaining -= take;
                    changed = true;
                }
            }
            if (changed) {
                setContents(bag, contents);
            }
        }
        return remaining;
    }

    /** The same lists that Ae2MaterialBridge scans: main inventory, then off hand. */
    private static List<ItemStack> bags(Inventory inv) {
        // Armor slots are not scanned; main inventory order decides which bag is used first.
        return java.util.stream.Stream.concat(inv.f_35974_.stream(), inv.f_35976_.stream()).filter(CardSlotBagItem::isBag).toList();
    }
}
