// Stand-in for AE2.
package appeng.api.networking;

import appeng.api.networking.crafting.*;
import appeng.api.networking.energy.*;
import appeng.api.networking.storage.*;

public interface IGrid {
  IStorageService getStorageService();
  IEnergySource getEnergyService();
  ICraftingService getCraftingService();
}
