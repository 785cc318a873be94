// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer implements Executor {
  private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  private final PlayerList playerList = new PlayerList();
  private final Queue<Runnable> tasks = new ArrayDeque<>();
  /**
   * Creates only the overworld; Minecraft also loads the nether and the end.
   */
  public MinecraftServer() { levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_)); }
  public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
  public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
  public PlayerList m_6846_() { return playerList; }
  public void execute(Runnable task) { tasks.add(task); }
  public void m_5705_(BooleanSupplier hasTime) {
    for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTime, this));
    levels.values().forEach(ServerLevel::m_8793_);
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTime, this));
  }
}
