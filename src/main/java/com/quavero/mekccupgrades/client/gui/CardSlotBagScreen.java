/*
 * Mekanism-styled screen for the bag menu that lays an AttachedBagVirtualSlot element over each of
 * the menu's virtual bag slots.
 */
package com.quavero.mekccupgrades.client.gui;

import com.quavero.mekccupgrades.client.gui.element.AttachedBagVirtualSlot;
import com.quavero.mekccupgrades.menu.CardSlotBagMenu;

import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.slot.SlotType;
import mekanism.common.inventory.container.slot.VirtualInventoryContainerSlot;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class CardSlotBagScreen extends GuiMekanism<CardSlotBagMenu> {

    public CardSlotBagScreen(CardSlotBagMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void addElements() {
        super.addElements();
        // Only VirtualInventoryContainerSlot entries, the bag slots, get an element; the player
        // inventory slots do not. Each element sits one pixel up and left of its slot's position.
        for (Slot s : f_97732_.f_38839_) {
            if (s instanceof VirtualInventoryContainerSlot slot) {
                m_142416_(new AttachedBagVirtualSlot(null, SlotType.NORMAL, this, slot.f_40220_ - 1, slot.f_40221_ - 1, slot));
            }
        }
    }
}
