// Stand-in for Mekanism's SlotType.
package mekanism.client.gui.element.slot;

public enum SlotType {
  NORMAL(18, 18);
  private final int width, height;
  SlotType(int width, int height) { this.width = width; this.height = height; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }
}
