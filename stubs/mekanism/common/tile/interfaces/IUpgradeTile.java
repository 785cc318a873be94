// Stand-in for Mekanism's IUpgradeTile.
package mekanism.common.tile.interfaces;

import mekanism.common.tile.component.TileComponentUpgrade;

public interface IUpgradeTile {
    boolean supportsUpgrades();

    TileComponentUpgrade getComponent();
}
