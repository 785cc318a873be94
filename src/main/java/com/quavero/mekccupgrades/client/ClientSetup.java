/*
 * Client side of the mod: binds the bag screen to its menu type and turns presses of the fill key
 * into FillSupportedUpgradesPacket requests for the block under the crosshair. A request is sent
 * only while a configuration card is held in either hand.
 */
package com.quavero.mekccupgrades.client;

import com.quavero.mekccupgrades.MekCCUpgrades;
import com.quavero.mekccupgrades.client.gui.CardSlotBagScreen;
import com.quavero.mekccupgrades.network.FillSupportedUpgradesPacket;
import com.quavero.mekccupgrades.registration.ModMenuTypes;

import mekanism.common.item.ItemConfigurationCard;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

/** Client-only registrations; loaded only when a client event fires. */
public final class ClientSetup {

    /**
     * Defaults to the U key, under this mod's own key category.
     */
    public static final KeyMapping FILL_UPGRADES = new KeyMapping("key.mekccupgrades.fill_upgrades", GLFW.GLFW_KEY_U, "key.categories.mekccupgrades");

    private ClientSetup() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // The screen binding is queued to the main thread through enqueueWork.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.CARD_SLOT_BAG.get(), CardSlotBagScreen::new));
    }

    /** Each click of the fill key asks the server to fill the block under the crosshair. */
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The phase test sits in the loop condition, so START ticks leave queued clicks for the
        // END tick, where the loop drains every click queued since the last tick.
        while (event.phase == TickEvent.Phase.END && FILL_UPGRADES.m_90859_()) {
            if (minecraft.f_91074_ == null || !(minecraft.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) {
                // A click with no player or no targeted block is consumed and dropped.
                continue;
            }
            // The main hand is checked before the off hand, and only the first hand holding a card
            // is sent, once per click.
            for (InteractionHand hand : InteractionHand.values()) {
                if (minecraft.f_91074_.m_21120_(hand).m_41720_() instanceof ItemConfigurationCard) {
                    MekCCUpgrades.CHANNEL.sendToServer(new FillSupportedUpgradesPacket(hit.m_82425_(), hit.m_82434_(), hand));
                    break;
                }
            }
        }
    }
}
