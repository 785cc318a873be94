/*
 * Mod entry point: wires the registries, a one-message network channel and the event listeners,
 * and handles configuration-card clicks on the server. A right click on a block with the card
 * either records the tile's upgrades (sneaking) or hands the card to
 * ConfigCardUpgradeHelper.pasteCardToTarget and cancels the event. A sneaking right click in the
 * air toggles clear mode. Client ticks feed the fill key through ClientSetup, and the end of each
 * server tick drives the BG2 paste scheduler.
 */
package com.quavero.mekccupgrades;

import com.quavero.mekccupgrades.client.ClientSetup;
import com.quavero.mekccupgrades.compat.ae2.Ae2GridLinkableCompat;
import com.quavero.mekccupgrades.compat.bg2.Bg2PasteScheduler;
import com.quavero.mekccupgrades.network.FillSupportedUpgradesPacket;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;
import com.quavero.mekccupgrades.registration.ModMenuTypes;

import mekanism.common.item.ItemConfigurationCard;
import mekanism.common.tile.interfaces.IUpgradeTile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(MekCCUpgrades.MOD_ID)
public final class MekCCUpgrades {
    public static final String MOD_ID = "mekccupgrades";
    /**
     * Both the client and server predicates accept only this exact string, so a peer reporting any
     * other protocol version is rejected.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public MekCCUpgrades() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred registers are attached to the mod bus in the constructor, before registry
        // events fire.
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        // Message id 0 carries FillSupportedUpgradesPacket, which ClientSetup sends to the server.
        CHANNEL.registerMessage(0, FillSupportedUpgradesPacket.class, FillSupportedUpgradesPacket::encode,
                FillSupportedUpgradesPacket::decode, FillSupportedUpgradesPacket::handle);
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> event.enqueueWork(Ae2GridLinkableCompat::init));
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, event -> ClientSetup.onClientSetup(event));
        // The key has to be registered here for the game to list and poll it.
        modBus.addListener(EventPriority.NORMAL, false, RegisterKeyMappingsEvent.class, event -> event.register(ClientSetup.FILL_UPGRADES));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, event -> ClientSetup.onClientTick(event));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, event -> {
            // Only the END phase, so the scheduler runs after the tick's world updates.
            if (event.phase == TickEvent.Phase.END) {
                Bg2PasteScheduler.onServerTickEnd(event.getServer());
            }
        });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.RightClickBlock.class, MekCCUpgrades::onUseOnBlock);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerInteractEvent.RightClickItem.class, MekCCUpgrades::onUseInAir);
    }

    /** Sneaking records the upgrades beside Mekanism's copy; otherwise pastes in Mekanism's place. */
    private static void onUseOnBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack card = event.getItemStack();
        // Only the server side acts; on the client the player is not a ServerPlayer, so the event
        // passes through untouched.
        if (!(event.getEntity() instanceof ServerPlayer player) || !(card.m_41720_() instanceof ItemConfigurationCard)) {
            return;
        }
        BlockEntity tile = player.m_9236_().m_7702_(event.getPos());
        // A sneak use does not cancel the event, so Mekanism's own sneak copy of the configuration
        // still runs beside the record; a tile without upgrade support records nothing.
        if (player.m_6144_()) {
            if (tile instanceof IUpgradeTile upgradeTile && upgradeTile.supportsUpgrades()) {
                ConfigCardUpgradeHelper.recordUpgrades(card, upgradeTile.getComponent());
                player.m_213846_(Component.m_237115_("message.mekccupgrades.record.done"));
            }
        } else if (tile != null && (ConfigCardUpgradeHelper.isClearMode(card) || ConfigCardUpgradeHelper.hasCardData(card))) {
            ConfigCardUpgradeHelper.pasteCardToTarget(player, tile, event.getFace(), card, true);
            // Cancelling keeps Mekanism from pasting a second time.
            event.setCanceled(true);
        }
    }

    /**
     * A sneaking right click in the air with the card flips clear mode and reports the new state;
     * without sneaking it does nothing here.
     */
    private static void onUseInAir(PlayerInteractEvent.RightClickItem event) {
        ItemStack card = event.getItemStack();
        if (event.getEntity() instanceof ServerPlayer player && player.m_6144_() && card.m_41720_() instanceof ItemConfigurationCard) {
            boolean clear = ConfigCardUpgradeHelper.toggleClearMode(card);
            player.m_213846_(Component.m_237115_(clear ? "message.mekccupgrades.clear.on" : "message.mekccupgrades.clear.off"));
        }
    }
}
