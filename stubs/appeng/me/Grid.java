// Stand-in for AE2.
package appeng.me;

import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.crafting.*;
import appeng.api.networking.energy.*;
import appeng.api.networking.security.*;
import appeng.api.networking.storage.*;
import appeng.api.stacks.*;
import appeng.api.storage.*;
import java.util.*;
import java.util.stream.*;

public class Grid implements IGrid, IGridNode, IStorageService, MEStorage, IEnergySource, ICraftingService {
  private final KeyCounter stored = new KeyCounter();
  private final Set<AEKey> patterns = new LinkedHashSet<>();
  /**
   * The power here is a fixed starting store of one million AE, where an AE2 grid draws its energy
   * from the network's cells and sources.
   */
  private double power = 1_000_000;
  public IGrid getGrid() { return this; }
  public IStorageService getStorageService() { return this; }
  public IEnergySource getEnergyService() { return this; }
  public ICraftingService getCraftingService() { return this; }
  public MEStorage getInventory() { return this; }
  public KeyCounter getAvailableStacks() { return stored; }
  public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
    // Takes the whole amount with no capacity limit, unlike an AE2 grid, whose storage can accept
    // less than asked.
    if (mode == Actionable.MODULATE) stored.add(what, amount);
    return amount;
  }
  public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
    long taken = Math.min(amount, stored.get(what));
    if (mode == Actionable.MODULATE && taken > 0) stored.add(what, -taken);
    return taken;
  }
  public double extractAEPower(double amt, Actionable mode) {
    double taken = Math.min(amt, power);
    if (mode == Actionable.MODULATE) power -= taken;
    return taken;
  }
  public void setPower(double power) { this.power = power; }
  public void addPattern(AEKey output) { patterns.add(output); }
  public Set<AEKey> getCraftables(AEKeyFilter filter) { return patterns.stream().filter(filter::matches).collect(Collectors.toSet()); }
}
