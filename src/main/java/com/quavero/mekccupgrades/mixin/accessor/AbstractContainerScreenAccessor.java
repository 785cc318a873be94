/*
 * Mixin interface: casting a container screen to this type lets a caller run its slot-click
 * handling with a slot, slot id, mouse button and click type.
 */
package com.quavero.mekccupgrades.mixin.accessor;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the protected vanilla slot click to {@link com.quavero.mekccupgrades.client.gui.element.AttachedBagVirtualSlot}. */
@Mixin(value = AbstractContainerScreen.class, remap = false)
public interface AbstractContainerScreenAccessor {

    /**
     * Targets the method by its runtime name, since remapping is off.
     */
    @Invoker("m_6597_")
    void mekccupgrades$invokeSlotClicked(Slot slot, int slotId, int mouseButton, ClickType clickType);
}
