// Stand-in for Mekanism's ItemUpgrade.
package mekanism.common.item;

import mekanism.api.*;
import net.minecraft.world.item.*;

public class ItemUpgrade extends Item {
  private final Upgrade upgrade;
  public ItemUpgrade(Upgrade upgrade, Properties properties) { super(properties); this.upgrade = upgrade; }
  public Upgrade getUpgradeType(net.minecraft.world.item.ItemStack stack) { return upgrade; }
}
