// Stand-in for AE2.
package appeng.api.stacks;

import java.util.*;

public class KeyCounter {
  private final Map<AEKey, Long> amounts = new LinkedHashMap<>();
  public long get(AEKey key) { return amounts.getOrDefault(key, 0L); }
  /**
   * Totals that reach zero are dropped at once here, while AE2's KeyCounter keeps zero entries
   * until removeZeros is called.
   */
  public void add(AEKey key, long amount) { amounts.merge(key, amount, Long::sum); amounts.remove(key, 0L); }
}
