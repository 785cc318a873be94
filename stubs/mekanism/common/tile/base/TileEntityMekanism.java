// Stand-in for Mekanism.
package mekanism.common.tile.base;

import java.util.*;
import mekanism.api.*;
import mekanism.common.capabilities.*;
import mekanism.common.tile.component.*;
import mekanism.common.tile.interfaces.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class TileEntityMekanism extends BlockEntity implements IUpgradeTile, IConfigCardAccess {
  private final TileComponentUpgrade upgradeComponent;
  private CompoundTag configuration = new CompoundTag();
  public TileEntityMekanism(BlockEntityType<?> type, BlockPos pos, BlockState state, Set<Upgrade> supported) {
    super(type, pos, state);
    upgradeComponent = supported.isEmpty() ? null : new TileComponentUpgrade(supported);
  }
  public boolean supportsUpgrades() { return upgradeComponent != null; }
  public TileComponentUpgrade getComponent() { return upgradeComponent; }
  public BlockEntityType<?> getConfigurationDataType() { return m_58903_(); }
  /**
   * Hands out a copy of a stored tag and reads no machine settings, unlike Mekanism's tiles, which
   * build the card data from their components.
   */
  public CompoundTag getConfigurationData(Player player) { return configuration.m_6426_(); }
  public void setConfigurationData(Player player, CompoundTag data) {
    configuration = data.m_6426_();
    configuration.m_128473_("dataType");
  }
  public void configurationDataSet() { m_6596_(); }
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    return cap == Capabilities.CONFIG_CARD ? LazyOptional.of(() -> this).cast() : super.getCapability(cap, side);
  }
}
