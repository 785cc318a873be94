// Stand-in for Mekanism.
package mekanism.common.tile.component;

import java.util.*;
import mekanism.api.*;

public class TileComponentUpgrade {
  private final Set<Upgrade> supported;
  private final Map<Upgrade, Integer> upgrades = new EnumMap<>(Upgrade.class);
  public TileComponentUpgrade(Set<Upgrade> supported) { this.supported = supported; }
  public Set<Upgrade> getSupportedTypes() { return supported; }
  public boolean supports(Upgrade upgrade) { return supported.contains(upgrade); }
  public int getUpgrades(Upgrade upgrade) { return upgrades.getOrDefault(upgrade, 0); }
  /**
   * Only updates the count map; Mekanism's component also has the tile recalculate after the
   * upgrade changes, which this stub never does.
   */
  public int addUpgrades(Upgrade upgrade, int maxAvailable) {
    int toAdd = supports(upgrade) ? Math.min(maxAvailable, upgrade.getMax() - getUpgrades(upgrade)) : 0;
    if (toAdd > 0) upgrades.put(upgrade, getUpgrades(upgrade) + toAdd);
    return Math.max(toAdd, 0);
  }
  public void removeUpgrade(Upgrade upgrade, boolean removeAll) { upgrades.put(upgrade, removeAll ? 0 : Math.max(0, getUpgrades(upgrade) - 1)); }
}
