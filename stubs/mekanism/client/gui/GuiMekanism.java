// Stand-in for Mekanism.
package mekanism.client.gui;

import java.util.*;
import mekanism.client.gui.element.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class GuiMekanism<C extends AbstractContainerMenu> extends VirtualSlotContainerScreen<C> implements IGuiWrapper {
  private final List<GuiElement> elements = new ArrayList<>();
  protected GuiMekanism(C container, Inventory inv, Component title) { super(container, inv, title); }
  /**
   * Keeps elements only for clicks and tooltips, unlike Minecraft, whose added widgets are also
   * rendered and narrated.
   */
  protected <E extends GuiElement> E m_142416_(E element) { elements.add(element); return element; }
  protected void m_7856_() { addElements(); }
  protected void addElements() {}
  public boolean m_6375_(double mouseX, double mouseY, int button) {
    for (GuiElement element : elements) {
      if (element.mouseClickedNested(mouseX, mouseY, button) != null) return true;
    }
    return super.m_6375_(mouseX, mouseY, button);
  }
  public void renderTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    elements.forEach(e -> e.renderToolTip(guiGraphics, mouseX, mouseY));
  }
  public void renderItemTooltip(GuiGraphics guiGraphics, ItemStack stack, int xAxis, int yAxis) { guiGraphics.m_280153_(new Font(), stack, xAxis, yAxis); }
}
