// Stand-in for Mekanism.
package mekanism.common.registries;

import java.util.*;
import mekanism.api.*;
import mekanism.common.tile.base.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public final class MekanismBlocks {
  public static final BlockMachine ENRICHMENT_CHAMBER = new BlockMachine("enrichment_chamber", EnumSet.of(Upgrade.SPEED, Upgrade.ENERGY, Upgrade.MUFFLING));
  public static final class BlockMachine extends Block implements EntityBlock {
    public final BlockEntityType<TileEntityMekanism> type;
    BlockMachine(String name, Set<Upgrade> supported) {
      type = new BlockEntityType<>((pos, state) -> new TileEntityMekanism(type(), pos, state, supported));
      ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(new ResourceLocation("mekanism", name), type);
    }
    private BlockEntityType<TileEntityMekanism> type() { return type; }
    public TileEntityMekanism m_142194_(BlockPos pos, BlockState state) { return type.m_155264_(pos, state); }
  }
}
