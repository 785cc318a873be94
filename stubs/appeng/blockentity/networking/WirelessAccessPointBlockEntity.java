// Stand-in for AE2's wireless access point block entity, connected to a grid of its own.
package appeng.blockentity.networking;

import appeng.api.implementations.blockentities.IWirelessAccessPoint;
import appeng.api.networking.IGridNode;
import appeng.me.Grid;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WirelessAccessPointBlockEntity extends BlockEntity implements IWirelessAccessPoint {
    public static final BlockEntityType<WirelessAccessPointBlockEntity> TYPE = new BlockEntityType<>(WirelessAccessPointBlockEntity::new);
    private final Grid grid = new Grid();

    public WirelessAccessPointBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
    @Override public IGridNode getActionableNode() { return grid; }
    @Override public Grid getGrid() { return grid; }
}
