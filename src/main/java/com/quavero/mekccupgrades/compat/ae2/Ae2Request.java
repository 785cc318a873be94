/*
 * Carries an AE2 request: requested stack, amount and craftable flag.
 */
package com.quavero.mekccupgrades.compat.ae2;

import net.minecraft.world.item.ItemStack;

public record Ae2Request(ItemStack requestedStack, int amount, boolean craftable) {
}
