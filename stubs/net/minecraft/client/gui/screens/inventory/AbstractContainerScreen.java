// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
  protected final T f_97732_;
  protected final Player player;
  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.f_97732_ = menu; this.player = inventory.f_35978_; }
  public T m_6262_() { return f_97732_; }
  protected void m_7856_() {}
  public void init() { m_7856_(); }
  /**
   * Only a pickup on a slot is handled; drags, shift clicks and clicks outside slots are not.
   */
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    Slot slot = findSlot(mouseX, mouseY);
    if (slot == null) return false;
    m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
    return true;
  }
  protected Slot findSlot(double mouseX, double mouseY) {
    for (Slot slot : f_97732_.f_38839_) {
      double sx = slot.f_40220_, sy = slot.f_40221_;
      if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) return slot;
    }
    return null;
  }
  /**
   * Calls the menu's click handler directly, where Minecraft sends the click through the game mode
   * to the server.
   */
  protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
    f_97732_.m_150399_(slot == null ? slotId : slot.f_40219_, button, type, player);
  }
}
