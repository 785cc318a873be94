// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
  public final List<ItemStack> renderedTooltips = new ArrayList<>();
  /**
   * Records the stack instead of drawing its tooltip.
   */
  public void m_280153_(Font font, ItemStack stack, int x, int y) { renderedTooltips.add(stack); }
}
