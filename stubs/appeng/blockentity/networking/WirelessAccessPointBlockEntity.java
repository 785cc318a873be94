// Stand-in for AE2's wireless access point block entity, connected to a grid of its own.
package appeng.blockentity.networking;

import appeng.api.implementations.blockentities.*;
import appeng.api.networking.*;
import appeng.me.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class WirelessAccessPointBlockEntity extends BlockEntity implements IWirelessAccessPoint {
  public static final BlockEntityType<WirelessAccessPointBlockEntity> TYPE = new BlockEntityType<>(WirelessAccessPointBlockEntity::new);
  private final Grid grid = new Grid();
  public WirelessAccessPointBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
  public IGridNode getActionableNode() { return grid; }
  public Grid getGrid() { return grid; }
}
