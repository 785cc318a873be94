// Stand-in for AE2's IWirelessAccessPoint.
package appeng.api.implementations.blockentities;

import appeng.api.networking.IGrid;
import appeng.api.networking.security.IActionHost;

public interface IWirelessAccessPoint extends IActionHost {
    IGrid getGrid();
}
