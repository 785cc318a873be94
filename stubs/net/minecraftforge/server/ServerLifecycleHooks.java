// Stand-in for Forge.
package net.minecraftforge.server;

import net.minecraft.server.*;

public class ServerLifecycleHooks {
  private static MinecraftServer current;
  public static MinecraftServer getCurrentServer() { return current; }
  /**
   * Not in Forge, which sets the current server itself at startup.
   */
  public static void setCurrentServer(MinecraftServer server) { current = server; }
}
