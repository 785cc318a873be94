// Stand-in for AE2's StorageHelper: extraction that costs grid energy (1 AE per item).
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;

public final class StorageHelper {
    private StorageHelper() {}

    public static long poweredExtraction(IEnergySource energy, MEStorage inv, AEKey request, long amount, IActionSource src, Actionable mode) {
        long possible = inv.extract(request, amount, Actionable.SIMULATE, src);
        possible = Math.min(possible, (long) energy.extractAEPower(possible, Actionable.SIMULATE));
        if (possible <= 0 || mode == Actionable.SIMULATE) return Math.max(possible, 0);
        long taken = inv.extract(request, possible, Actionable.MODULATE, src);
        energy.extractAEPower(taken, Actionable.MODULATE);
        return taken;
    }
}
