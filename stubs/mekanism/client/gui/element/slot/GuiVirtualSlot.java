// Stand-in for Mekanism's GuiVirtualSlot: draws a virtual slot; clicks fall through to the screen's slot handling.
package mekanism.client.gui.element.slot;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.inventory.container.IGUIWindow;
import mekanism.common.inventory.container.slot.VirtualInventoryContainerSlot;

public class GuiVirtualSlot extends GuiElement {
    public GuiVirtualSlot(IGUIWindow window, SlotType type, IGuiWrapper gui, int x, int y, VirtualInventoryContainerSlot containerSlot) {
        super(gui, x, y, type.getWidth(), type.getHeight());
    }
}
