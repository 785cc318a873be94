// Stand-in for Minecraft's GuiGraphics: records the item tooltips it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<ItemStack> renderedTooltips = new ArrayList<>();

    public void m_280153_(Font font, ItemStack stack, int x, int y) { renderedTooltips.add(stack); }
}
