// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class BlockEntityType<T extends BlockEntity> {
  private final BlockEntitySupplier<? extends T> factory;
  /**
   * Unlike Minecraft, no set of valid blocks is given or checked.
   */
  public BlockEntityType(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }
  public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
  public interface BlockEntitySupplier<T extends BlockEntity> {
    T m_155267_(BlockPos pos, BlockState state);
  }
}
