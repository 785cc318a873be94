// Stand-in for Mekanism's UpgradeUtils.
package mekanism.common.util;

import mekanism.api.Upgrade;
import mekanism.common.registries.MekanismItems;

import net.minecraft.world.item.ItemStack;

public final class UpgradeUtils {
    private UpgradeUtils() {}

    public static ItemStack getStack(Upgrade upgrade) { return getStack(upgrade, 1); }
    public static ItemStack getStack(Upgrade upgrade, int count) { return new ItemStack(MekanismItems.upgrade(upgrade), count); }
}
