// Stand-in for Mekanism's VirtualSlotContainerScreen.
package mekanism.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class VirtualSlotContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected VirtualSlotContainerScreen(T menu, Inventory inv, Component title) { super(menu, inv, title); }
}
