// Stand-in for Mekanism.
package mekanism.common.tile.interfaces;

import mekanism.common.tile.component.*;

public interface IUpgradeTile {
  boolean supportsUpgrades();
  TileComponentUpgrade getComponent();
}
