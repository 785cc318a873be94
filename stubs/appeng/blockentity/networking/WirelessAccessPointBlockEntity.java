// Stand-in for AE2's wireless access point block entity, connected to a grid of its own.
package appeng.blockentity.networking;

import appeng.api.features.*;
import appeng.api.implementations.blockentities.*;
import appeng.api.networking.*;
import appeng.me.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class WirelessAccessPointBlockEntity extends BlockEntity implements IWirelessAccessPoint {
  public static final BlockEntityType<WirelessAccessPointBlockEntity> TYPE = new BlockEntityType<>(WirelessAccessPointBlockEntity::new);
  private final Grid grid = new Grid();
  public WirelessAccessPointBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
  public IGridNode getActionableNode() { return grid; }
  public Grid getGrid() { return grid; }
  /** Links or unlinks an item put into the access point, through the handler AE2 has for it. */
  public boolean link(ItemStack stack, boolean link) {
    IGridLinkableHandler handler = GridLinkables.get(stack.m_41720_());
    if (handler == null || !handler.canLink(stack)) return false;
    if (link) handler.link(stack, GlobalPos.m_122643_(f_58857_.m_46472_(), f_58858_)); else handler.unlink(stack);
    return true;
  }
}
