// Stand-in for AE2.
package appeng.api.implementations.blockentities;

import appeng.api.networking.*;
import appeng.api.networking.security.*;

public interface IWirelessAccessPoint extends IActionHost {
  IGrid getGrid();
}
