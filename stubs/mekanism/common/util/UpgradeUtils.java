// Stand-in for Mekanism.
package mekanism.common.util;

import mekanism.api.*;
import mekanism.common.registries.*;
import net.minecraft.world.item.*;

public final class UpgradeUtils {

  public static ItemStack getStack(Upgrade upgrade) { return getStack(upgrade, 1); }
  public static ItemStack getStack(Upgrade upgrade, int count) { return new ItemStack(MekanismItems.upgrade(upgrade), count); }
}
