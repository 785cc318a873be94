package com.quavero.mekccupgrades.client;

import com.quavero.mekccupgrades.client.gui.CardSlotBagScreen;
import com.quavero.mekccupgrades.registration.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only registrations; loaded only when the client setup event fires. */
public final class ClientSetup {

    private ClientSetup() {
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.CARD_SLOT_BAG.get(), CardSlotBagScreen::new));
    }
}
