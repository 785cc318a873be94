/*
 * A virtual GUI slot that keeps its own reference to the VirtualInventoryContainerSlot it is built
 * on, and overrides click and tooltip handling. A click lands inside the element's bounds on a
 * VirtualSlotContainerScreen when the menu's m_142621_() stack is not m_41619_(). That click goes
 * through the accessor mixin straight to the screen's slotClicked, as a PICKUP on the attached
 * slot. Every other click falls back to the superclass.
 */
package com.quavero.mekccupgrades.client.gui.element;

import com.quavero.mekccupgrades.mixin.accessor.AbstractContainerScreenAccessor;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.VirtualSlotContainerScreen;
import mekanism.client.gui.element.GuiElement;
import mekanism.client.gui.element.slot.GuiVirtualSlot;
import mekanism.client.gui.element.slot.SlotType;
import mekanism.common.inventory.container.IGUIWindow;
import mekanism.common.inventory.container.slot.VirtualInventoryContainerSlot;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * 与 VirtualInventoryContainerSlot 挂在同一槽位 Container 上，供 GuiVirtualSlot 渲染与悬停提示。
 * 光标持有物品时，点击由本元素接管并直接调用 slotClicked（invokeSlotClicked）。
 */
public class AttachedBagVirtualSlot extends GuiVirtualSlot {

    private final VirtualInventoryContainerSlot attachedSlot;

    public AttachedBagVirtualSlot(IGUIWindow window, SlotType type, IGuiWrapper gui, int x, int y, VirtualInventoryContainerSlot containerSlot) {
        super(window, type, gui, x, y, containerSlot);
        this.attachedSlot = containerSlot;
    }

    @Override
    public GuiElement mouseClickedNested(double mouseX, double mouseY, int button) {
        // This is a half-open bounds test. For an element at x 10 with f_93618_ 18, mouseX 27.9
        // hits and 28 misses; y works the same way with f_93619_.
        if (mouseX >= m_252754_() && mouseY >= m_252907_() && mouseX < m_252754_() + f_93618_ && mouseY < m_252907_() + f_93619_) {
            if (!(gui() instanceof VirtualSlotContainerScreen<?> screen)) {
                return super.mouseClickedNested(mouseX, mouseY, button);
            }
            if (!screen.m_6262_().m_142621_().m_41619_()) {
                // 以 PICKUP 方式点击挂接的槽位
                ((AbstractContainerScreenAccessor) screen).mekccupgrades$invokeSlotClicked(attachedSlot.getSlot(), attachedSlot.getSlot().f_40219_, button, ClickType.PICKUP);
                // Returning this marks the click as handled by this element, so the superclass
                // click logic never runs for it. The call passes the attached slot, its f_40219_
                // value and the pressed mouse button.
                return this;
            }
            return super.mouseClickedNested(mouseX, mouseY, button);
        }
        return super.mouseClickedNested(mouseX, mouseY, button);
    }

    @Override
    public void renderToolTip(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        ItemStack stack = attachedSlot.getStackToRender();
        // The item tooltip is drawn only for a stack that is not m_41619_() and only when m_5953_
        // accepts the mouse position. The superclass tooltip is still rendered afterwards in every
        // case.
        if (!stack.m_41619_() && m_5953_(mouseX, mouseY)) {
            gui().renderItemTooltip(guiGraphics, stack, mouseX, mouseY);
        }
        super.renderToolTip(guiGraphics, mouseX, mouseY);
    }
}
