// Stand-in for Mekanism.
package mekanism.common.tile.component;

import java.util.*;
import mekanism.api.*;
import mekanism.common.util.*;
import net.minecraft.world.item.*;

public class TileComponentUpgrade {
  private final Set<Upgrade> supported;
  private final Map<Upgrade, Integer> upgrades = new EnumMap<>(Upgrade.class);
  private ItemStack output = ItemStack.f_41583_;
  public TileComponentUpgrade(Set<Upgrade> supported) { this.supported = supported; }
  public Set<Upgrade> getSupportedTypes() { return supported; }
  public boolean supports(Upgrade upgrade) { return supported.contains(upgrade); }
  public int getUpgrades(Upgrade upgrade) { return upgrades.getOrDefault(upgrade, 0); }
  public int addUpgrades(Upgrade upgrade, int maxAvailable) {
    int toAdd = supports(upgrade) ? Math.min(maxAvailable, upgrade.getMax() - getUpgrades(upgrade)) : 0;
    if (toAdd > 0) upgrades.put(upgrade, getUpgrades(upgrade) + toAdd);
    return Math.max(toAdd, 0);
  }
  public void removeUpgrade(Upgrade upgrade, boolean removeAll) {
    int installed = getUpgrades(upgrade);
    if (installed <= 0) return;
    int toRemove = removeAll ? installed : 1;
    if (output.m_41619_()) output = UpgradeUtils.getStack(upgrade, toRemove);
    else if (ItemStack.m_150942_(output, UpgradeUtils.getStack(upgrade)) && output.m_41613_() + toRemove <= output.m_41741_()) output.m_41769_(toRemove);
    else return;
    upgrades.put(upgrade, installed - toRemove);
  }
}
