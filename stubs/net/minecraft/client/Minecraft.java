// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public AbstractContainerScreen<?> f_91080_;
  public Player f_91074_;
  public HitResult f_91077_;
  public static Minecraft m_91087_() { return INSTANCE; }
  /**
   * Leaves the old screen unclosed and passes no window size to init, unlike Minecraft.
   */
  public void m_91152_(AbstractContainerScreen<?> screen) {
    f_91080_ = screen;
    if (screen != null) screen.init();
  }
}
