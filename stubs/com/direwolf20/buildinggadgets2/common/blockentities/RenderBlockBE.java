// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.common.blockentities;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class RenderBlockBE extends BlockEntity {
  public RenderBlockBE(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
  public void setRealBlock(BlockState realBlock) {
    f_58857_.m_7731_(f_58858_, realBlock, 3);
  }
}
