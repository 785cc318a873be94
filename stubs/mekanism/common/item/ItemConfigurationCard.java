// Stand-in for Mekanism.
package mekanism.common.item;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemConfigurationCard extends Item {
  public ItemConfigurationCard(Properties properties) { super(properties); }
  public static boolean hasData(ItemStack stack) {
    CompoundTag tag = stack.m_41783_();
    return tag != null && tag.m_128469_("mekData").m_128425_("data", 10);
  }
}
