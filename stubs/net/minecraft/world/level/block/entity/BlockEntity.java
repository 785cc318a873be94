// Stand-in for Minecraft's BlockEntity with Forge's capability lookup.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public abstract class BlockEntity implements ICapabilityProvider {
  private final BlockEntityType<?> type;
  protected final BlockPos f_58858_;
  protected Level f_58857_;
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.f_58858_ = pos.m_7949_(); }
  public BlockEntityType<?> m_58903_() { return type; }
  public BlockPos m_58899_() { return f_58858_; }
  public Level m_58904_() { return f_58857_; }
  public void m_142339_(Level level) { f_58857_ = level; }
  /**
   * Empty here; in Minecraft this marks the chunk as changed and updates neighbours.
   */
  public void m_6596_() {}
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
