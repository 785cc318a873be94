// Stand-in for Mekanism.
package mekanism.client.gui.element;

import mekanism.client.gui.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class GuiElement extends AbstractWidget {
  private final IGuiWrapper gui;
  protected GuiElement(IGuiWrapper gui, int x, int y, int width, int height) { super(x, y, width, height, Component.m_237113_("")); this.gui = gui; }
  public IGuiWrapper gui() { return gui; }
  /**
   * Always null here, so no element takes a click; Mekanism returns the element that handled it.
   */
  public GuiElement mouseClickedNested(double mouseX, double mouseY, int button) { return null; }
  public void renderToolTip(GuiGraphics guiGraphics, int mouseX, int mouseY) {}
}
