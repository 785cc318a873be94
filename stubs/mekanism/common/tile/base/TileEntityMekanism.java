// Stand-in for Mekanism's TileEntityMekanism: a machine that keeps installed upgrades and a configuration compound.
package mekanism.common.tile.base;

import java.util.Set;

import mekanism.api.IConfigCardAccess;
import mekanism.api.Upgrade;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.tile.component.TileComponentUpgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class TileEntityMekanism extends BlockEntity implements IUpgradeTile, IConfigCardAccess {
    private final TileComponentUpgrade upgradeComponent;
    private CompoundTag configuration = new CompoundTag();
    private int configurationSetCount;

    public TileEntityMekanism(BlockEntityType<?> type, BlockPos pos, BlockState state, Set<Upgrade> supported) {
        super(type, pos, state);
        upgradeComponent = supported.isEmpty() ? null : new TileComponentUpgrade(supported);
    }

    @Override public boolean supportsUpgrades() { return upgradeComponent != null; }
    @Override public TileComponentUpgrade getComponent() { return upgradeComponent; }
    @Override public BlockEntityType<?> getConfigurationDataType() { return m_58903_(); }
    @Override public CompoundTag getConfigurationData(Player player) { return configuration.m_6426_(); }
    @Override public void setConfigurationData(Player player, CompoundTag data) {
        configuration = data.m_6426_();
        configuration.m_128473_("dataType");
    }
    @Override public void configurationDataSet() { configurationSetCount++; m_6596_(); }
    public CompoundTag getConfiguration() { return configuration; }
    public int getConfigurationSetCount() { return configurationSetCount; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == Capabilities.CONFIG_CARD ? LazyOptional.of(() -> this).cast() : super.getCapability(cap, side);
    }
}
