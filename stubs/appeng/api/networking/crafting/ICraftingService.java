// Stand-in for AE2.
package appeng.api.networking.crafting;

import appeng.api.stacks.*;
import appeng.api.storage.*;
import java.util.*;

public interface ICraftingService {
  Set<AEKey> getCraftables(AEKeyFilter filter);
}
