// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public abstract class Entity {
  private final UUID uuid = UUID.randomUUID();
  private Level level;
  private double x, y, z;
  private boolean shiftKeyDown;
  protected Entity(Level level) { this.level = level; }
  public Level m_9236_() { return level; }
  public UUID m_20148_() { return uuid; }
  public MinecraftServer m_20194_() { return level.m_7654_(); }
  /**
   * Only stores coordinates; Minecraft's setPos also moves the bounding box.
   */
  public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }
  public boolean m_6144_() { return shiftKeyDown; }
  public void m_20260_(boolean down) { shiftKeyDown = down; }
}
