// Stand-in for Mekanism's IGUIWindow.
package mekanism.common.inventory.container;

public interface IGUIWindow {
}
