// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
  public MinecraftServer m_7654_() { return server; }
  /**
   * Only advances game time; nothing else in the level ticks.
   */
  public void m_8793_() { gameTime++; }
}
