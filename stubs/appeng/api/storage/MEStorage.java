// Stand-in for AE2.
package appeng.api.storage;

import appeng.api.config.*;
import appeng.api.networking.security.*;
import appeng.api.stacks.*;

public interface MEStorage {
  long insert(AEKey what, long amount, Actionable mode, IActionSource source);
  long extract(AEKey what, long amount, Actionable mode, IActionSource source);
  KeyCounter getAvailableStacks();
}
