// Stand-in for AE2.
package appeng.api.storage;

import appeng.api.stacks.*;

public interface AEKeyFilter {
  boolean matches(AEKey what);
}
