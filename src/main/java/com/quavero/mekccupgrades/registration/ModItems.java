/*
 * Registers the bag item through a deferred register that MekCCUpgrades attaches to the mod bus.
 */
package com.quavero.mekccupgrades.registration;

import com.quavero.mekccupgrades.item.CardSlotBagItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mekccupgrades");

    /**
     * Max stack size 1, so each bag stack carries its own contents tag.
     */
    public static final RegistryObject<CardSlotBagItem> CARD_SLOT_BAG = ITEMS.register("card_slot_bag",
            () -> new CardSlotBagItem(new Item.Properties().m_41487_(1)));

    private ModItems() {
    }
}
