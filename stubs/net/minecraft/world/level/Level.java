// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Keeps no block states at all: m_7731_ only swaps the block entity and always returns true, while
 * Minecraft stores the state and can return false.
 */
public abstract class Level {
  public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
  private final ResourceKey<Level> dimension;
  private final boolean clientSide;
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  protected long gameTime;
  protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }
  public ResourceKey<Level> m_46472_() { return dimension; }
  public boolean m_5776_() { return clientSide; }
  public long m_46467_() { return gameTime; }
  public abstract MinecraftServer m_7654_();
  public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    pos = pos.m_7949_();
    blockEntities.remove(pos);
    if (state.m_60734_() instanceof EntityBlock block) m_151523_(block.m_142194_(pos, state));
    return true;
  }
  public void m_151523_(BlockEntity be) {
    be.m_142339_(this);
    blockEntities.put(be.m_58899_(), be);
  }
}
