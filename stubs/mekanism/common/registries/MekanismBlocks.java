// Stand-in for Mekanism's machine blocks: each places a TileEntityMekanism of its own registered type.
package mekanism.common.registries;

import java.util.EnumSet;
import java.util.Set;

import mekanism.api.Upgrade;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class MekanismBlocks {
    public static final BlockMachine ENRICHMENT_CHAMBER = new BlockMachine("enrichment_chamber", EnumSet.of(Upgrade.SPEED, Upgrade.ENERGY, Upgrade.MUFFLING));
    public static final BlockMachine CRUSHER = new BlockMachine("crusher", EnumSet.of(Upgrade.SPEED, Upgrade.ENERGY, Upgrade.MUFFLING));

    private MekanismBlocks() {}

    public static final class BlockMachine extends Block implements EntityBlock {
        public final BlockEntityType<TileEntityMekanism> type;

        BlockMachine(String name, Set<Upgrade> supported) {
            type = new BlockEntityType<>((pos, state) -> new TileEntityMekanism(type(), pos, state, supported));
            ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(new ResourceLocation("mekanism", name), type);
        }

        private BlockEntityType<TileEntityMekanism> type() { return type; }
        @Override public TileEntityMekanism m_142194_(BlockPos pos, BlockState state) { return type.m_155264_(pos, state); }
    }
}
