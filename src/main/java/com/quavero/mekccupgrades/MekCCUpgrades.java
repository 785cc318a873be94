package com.quavero.mekccupgrades;

import com.quavero.mekccupgrades.client.ClientSetup;
import com.quavero.mekccupgrades.compat.ae2.Ae2GridLinkableCompat;
import com.quavero.mekccupgrades.compat.bg2.Bg2PasteScheduler;
import com.quavero.mekccupgrades.network.FillSupportedUpgradesPacket;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;
import com.quavero.mekccupgrades.registration.ModMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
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
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public MekCCUpgrades() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        CHANNEL.registerMessage(0, FillSupportedUpgradesPacket.class, FillSupportedUpgradesPacket::encode,
                FillSupportedUpgradesPacket::decode, FillSupportedUpgradesPacket::handle);
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> event.enqueueWork(Ae2GridLinkableCompat::init));
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, event -> ClientSetup.onClientSetup(event));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, event -> {
            if (event.phase == TickEvent.Phase.END) {
                Bg2PasteScheduler.onServerTickEnd(event.getServer());
            }
        });
    }
}
