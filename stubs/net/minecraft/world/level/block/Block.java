// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
  /**
   * Every block here has exactly one state, with no properties.
   */
  private final BlockState defaultState = new BlockState(this);
  public BlockState m_49966_() { return defaultState; }
}
