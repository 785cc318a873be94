// Stand-in for AE2.
package appeng.api.features;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class GridLinkables {
  private static final Map<Item, IGridLinkableHandler> HANDLERS = new IdentityHashMap<>();
  public static synchronized void register(ItemLike item, IGridLinkableHandler handler) {
    if (HANDLERS.putIfAbsent(item.m_5456_(), handler) != null) throw new IllegalStateException("Duplicate linkable " + item);
  }
  public static synchronized IGridLinkableHandler get(ItemLike item) { return HANDLERS.get(item.m_5456_()); }
}
