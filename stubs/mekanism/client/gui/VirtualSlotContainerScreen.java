// Stand-in for Mekanism.
package mekanism.client.gui;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class VirtualSlotContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
  protected VirtualSlotContainerScreen(T menu, Inventory inv, Component title) { super(menu, inv, title); }
}
