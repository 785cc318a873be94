// Stand-in for Mekanism.
package mekanism.client.gui.element.slot;

public enum SlotType { NORMAL }
