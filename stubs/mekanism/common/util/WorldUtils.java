// Stand-in for Mekanism.
package mekanism.common.util;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public final class WorldUtils {

  /**
   * Reads the block entity without the loaded-chunk check that Mekanism makes first.
   */
  public static BlockEntity getTileEntity(Level level, BlockPos pos) { return level == null || pos == null ? null : level.m_7702_(pos); }
}
