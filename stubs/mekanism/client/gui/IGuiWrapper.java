// Stand-in for Mekanism.
package mekanism.client.gui;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;

public interface IGuiWrapper {
  void renderItemTooltip(GuiGraphics guiGraphics, ItemStack stack, int xAxis, int yAxis);
}
