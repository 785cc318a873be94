// Stand-in for Mekanism.
package mekanism.client.gui.element.slot;

import mekanism.client.gui.*;
import mekanism.client.gui.element.*;
import mekanism.common.inventory.container.*;
import mekanism.common.inventory.container.slot.*;

public class GuiVirtualSlot extends GuiElement {
  public GuiVirtualSlot(IGUIWindow window, SlotType type, IGuiWrapper gui, int x, int y, VirtualInventoryContainerSlot containerSlot) {
    // The window, type and slot are ignored here, unlike Mekanism, which draws the slot's item.
    super(gui, x, y, 18, 18);
  }
}
