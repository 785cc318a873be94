// Stand-in for AE2.
package appeng.api.storage;

import appeng.api.config.*;
import appeng.api.networking.energy.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;

public final class StorageHelper {

  public static long poweredExtraction(IEnergySource energy, MEStorage inv, AEKey request, long amount, IActionSource src, Actionable mode) {
    long possible = inv.extract(request, amount, Actionable.SIMULATE, src);
    // Charges one AE power per unit; AE2 scales this cost per key and by its config.
    possible = Math.min(possible, (long) energy.extractAEPower(possible, Actionable.SIMULATE));
    if (possible <= 0 || mode == Actionable.SIMULATE) return Math.max(possible, 0);
    long taken = inv.extract(request, possible, Actionable.MODULATE, src);
    energy.extractAEPower(taken, Actionable.MODULATE);
    return taken;
  }
}
