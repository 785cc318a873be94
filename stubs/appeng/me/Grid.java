// Stand-in for AE2's grid with its node: storage that holds items, a powered energy buffer, and crafting answered from its own patterns.
package appeng.me;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingService;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageService;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.AEKeyFilter;
import appeng.api.storage.MEStorage;

public class Grid implements IGrid, IGridNode, IStorageService, MEStorage, IEnergyService, ICraftingService {
    private final KeyCounter stored = new KeyCounter();
    private final Set<AEKey> patterns = new LinkedHashSet<>();
    private double power = 1_000_000;

    @Override public IGrid getGrid() { return this; }
    @Override public IStorageService getStorageService() { return this; }
    @Override public IEnergyService getEnergyService() { return this; }
    @Override public ICraftingService getCraftingService() { return this; }
    @Override public MEStorage getInventory() { return this; }
    @Override public KeyCounter getAvailableStacks() { return stored; }

    @Override
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        if (mode == Actionable.MODULATE) stored.add(what, amount);
        return amount;
    }

    @Override
    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        long taken = Math.min(amount, stored.get(what));
        if (mode == Actionable.MODULATE && taken > 0) stored.remove(what, taken);
        return taken;
    }

    @Override
    public double extractAEPower(double amt, Actionable mode) {
        double taken = Math.min(amt, power);
        if (mode == Actionable.MODULATE) power -= taken;
        return taken;
    }

    public void setPower(double power) { this.power = power; }
    public void addPattern(AEKey output) { patterns.add(output); }
    @Override public Set<AEKey> getCraftables(AEKeyFilter filter) { return patterns.stream().filter(filter::matches).collect(Collectors.toSet()); }
}
