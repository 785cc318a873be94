/*
 * Registers the card slot bag with AE2 as a grid-linkable item through Ae2Reflection. The
 * callbacks accept only bags and store or clear a wireless access point binding on the stack. init
 * can be called repeatedly, and registration is attempted until one attempt reports success.
 */
package com.quavero.mekccupgrades.compat.ae2;

import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.registration.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

/**
 * 通过 Ae2Reflection 将卡槽袋注册为 AE2 可链接物品（绑定/解绑无线接入点）。
 * 仅在 AE2 已加载时注册，且只注册一次。
 */
public final class Ae2GridLinkableCompat {

    /**
     * This flag is set only from the registration result, so after a failed registration a later
     * init call tries again. It is a plain static field with no synchronization.
     */
    private static boolean initialized;

    private Ae2GridLinkableCompat() {}

    public static void init() {
        if (initialized) {
            return;
        }
        // When AE2 is absent the method returns without setting the flag, so every call checks the
        // mod list again.
        if (!ModList.get().isLoaded("ae2")) {
            return;
        }
        initialized = Ae2Reflection.registerGridLinkable(ModItems.CARD_SLOT_BAG.get(), new Ae2Reflection.LinkOperations() {
            @Override
            public boolean canLink(ItemStack stack) {
                return CardSlotBagItem.isBag(stack);
            }
            @Override
            public void link(ItemStack stack, ResourceKey<Level> dim, BlockPos pos) {
                CardSlotBagItem.bindWirelessAccessPoint(stack, dim, pos);
            }
            @Override
            public void unlink(ItemStack stack) {
                CardSlotBagItem.clearWirelessAccessPointBinding(stack);
            }
        });
    }
}
