// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.function.*;
import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.*;

public class TickEvent extends Event {
  public final Phase phase;
  public TickEvent(Phase phase) { this.phase = phase; }
  public enum Phase { START, END }
  public static class ClientTickEvent extends TickEvent {
    public ClientTickEvent(Phase phase) { super(phase); }
  }
  public static class ServerTickEvent extends TickEvent {
    private final MinecraftServer server;
    /**
     * haveTime is dropped here, while Forge keeps it for the event's haveTime check.
     */
    public ServerTickEvent(Phase phase, BooleanSupplier haveTime, MinecraftServer server) { super(phase); this.server = server; }
    public MinecraftServer getServer() { return server; }
  }
}
