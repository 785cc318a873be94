// Stand-in for Mekanism.
package mekanism.common.inventory.container;

public interface IGUIWindow {
}
