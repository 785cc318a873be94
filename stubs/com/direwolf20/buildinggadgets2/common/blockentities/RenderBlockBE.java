// Stand-in for Building Gadgets 2's RenderBlockBE: the placeholder that becomes the real block.
package com.direwolf20.buildinggadgets2.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class RenderBlockBE extends BlockEntity {
    public RenderBlockBE(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public void setRealBlock(BlockState realBlock) {
        f_58857_.m_7731_(f_58858_, realBlock, 3);
    }
}
