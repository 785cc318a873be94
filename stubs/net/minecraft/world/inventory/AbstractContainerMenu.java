// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
  private final MenuType<?> menuType;
  private ItemStack carried = ItemStack.f_41583_;
  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
  public MenuType<?> m_6772_() { return menuType; }
  protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
  public ItemStack m_142621_() { return carried; }
  public void m_142503_(ItemStack stack) { carried = stack; }
  public void m_38946_() {}
  public abstract ItemStack m_7648_(Player player, int index);
  public abstract boolean m_6875_(Player player);
  /**
   * Ignores the button, so a right click moves whole stacks where Minecraft moves half or one;
   * other click types do nothing.
   */
  public void m_150399_(int slotId, int button, ClickType type, Player player) {
    if (type != ClickType.PICKUP || slotId < 0 || slotId >= f_38839_.size()) return;
    Slot slot = f_38839_.get(slotId);
    ItemStack inSlot = slot.m_7993_();
    int room = slot.m_5866_(carried) - inSlot.m_41613_();
    if (carried.m_41619_()) carried = inSlot.m_41620_(inSlot.m_41613_());
    else if (!slot.m_5857_(carried)) return;
    else if (inSlot.m_41619_()) slot.m_5852_(carried.m_41620_(room));
    else if (ItemStack.m_150942_(inSlot, carried)) inSlot.m_41769_(carried.m_41620_(room).m_41613_());
    else if (carried.m_41613_() <= slot.m_5866_(carried)) { slot.m_5852_(carried); carried = inSlot; }
    slot.m_6654_();
  }
}
