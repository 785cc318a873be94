// Stand-in for Building Gadgets 2's StatePos: a state and its position (relative to the build anchor unless the anchor is null).
package com.direwolf20.buildinggadgets2.util.datatypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class StatePos {
    public BlockState state;
    public BlockPos pos;

    public StatePos(BlockState state, BlockPos pos) { this.state = state; this.pos = pos; }
}
