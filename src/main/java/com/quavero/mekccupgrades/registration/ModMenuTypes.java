/*
 * Registers the bag's menu type through a deferred register that MekCCUpgrades attaches to the mod
 * bus.
 */
package com.quavero.mekccupgrades.registration;

import com.quavero.mekccupgrades.menu.CardSlotBagMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "mekccupgrades");

    public static final RegistryObject<MenuType<CardSlotBagMenu>> CARD_SLOT_BAG = MENU_TYPES.register("card_slot_bag",
            () -> IForgeMenuType.create(CardSlotBagMenu::fromNetwork));

    private ModMenuTypes() {
    }
}
