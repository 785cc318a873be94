// Stand-in for Mekanism.
package mekanism.common.inventory.container.slot;

import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class VirtualInventoryContainerSlot extends Slot {
  public VirtualInventoryContainerSlot(Container container, int slot, int x, int y) { super(container, slot, x, y); }
  public Slot getSlot() { return this; }
  public ItemStack getStackToRender() { return m_7993_(); }
}
