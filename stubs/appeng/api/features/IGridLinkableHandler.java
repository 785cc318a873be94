// Stand-in for AE2.
package appeng.api.features;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public interface IGridLinkableHandler {
  boolean canLink(ItemStack stack);
  void link(ItemStack itemStack, GlobalPos pos);
  void unlink(ItemStack itemStack);
}
