// Stand-in for Minecraft; click() is the stand-in keyboard's press.
package net.minecraft.client;

public class KeyMapping {
  private int clickCount;
  public KeyMapping(String name, int keyCode, String category) {}
  public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
  public void click() { clickCount++; }
}
