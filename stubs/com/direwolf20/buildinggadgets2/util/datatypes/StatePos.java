// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.util.datatypes;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class StatePos {
  public BlockState state;
  public BlockPos pos;
  public StatePos(BlockState state, BlockPos pos) { this.state = state; this.pos = pos; }
}
