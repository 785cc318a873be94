// Stand-in for Mekanism's WorldUtils.
package mekanism.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class WorldUtils {
    private WorldUtils() {}

    public static BlockEntity getTileEntity(Level level, BlockPos pos) { return level == null || pos == null ? null : level.m_7702_(pos); }
}
