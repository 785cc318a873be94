// Stand-in for AE2's ICraftingService.
package appeng.api.networking.crafting;

import java.util.Set;

import appeng.api.stacks.AEKey;
import appeng.api.storage.AEKeyFilter;

public interface ICraftingService {
    Set<AEKey> getCraftables(AEKeyFilter filter);
}
