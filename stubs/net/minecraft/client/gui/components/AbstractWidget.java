// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
  private int x, y;
  public int f_93618_, f_93619_;
  public boolean f_93624_ = true;
  protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.f_93618_ = width; this.f_93619_ = height; }
  public int m_252754_() { return x; }
  public int m_252907_() { return y; }
  /**
   * Checks visibility only; Minecraft also requires the widget to be active.
   */
  public boolean m_5953_(double mouseX, double mouseY) { return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_; }
}
