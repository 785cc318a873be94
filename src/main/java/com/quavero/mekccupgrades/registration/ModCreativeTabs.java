/*
 * Declares one creative tab for the mod. The tab has a translated title and a Mekanism
 * configuration card icon, and it lists only the card slot bag. The entries are built from
 * suppliers, so no item is looked up when this class loads.
 */
package com.quavero.mekccupgrades.registration;

import mekanism.common.registries.MekanismItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "mekccupgrades");

    /**
     * The item lookup stays inside the display callback, so it runs when the tab's contents are
     * built and not when the tab is registered.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.mekccupgrades"))
                    .m_257737_(() -> new ItemStack(MekanismItems.CONFIGURATION_CARD.get()))
                    .m_257501_((params, output) -> output.m_246326_(ModItems.CARD_SLOT_BAG.get()))
                    .m_257652_()
    );

    /**
     * Only holds static registrations, so instances are blocked.
     */
    private ModCreativeTabs() {
    }
}
