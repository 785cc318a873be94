// Stand-in for Mekanism.
package mekanism.api;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;

public interface IConfigCardAccess {
  BlockEntityType<?> getConfigurationDataType();
  default boolean isConfigurationDataCompatible(BlockEntityType<?> type) { return type == getConfigurationDataType(); }
  CompoundTag getConfigurationData(Player player);
  void setConfigurationData(Player player, CompoundTag data);
  void configurationDataSet();
}
