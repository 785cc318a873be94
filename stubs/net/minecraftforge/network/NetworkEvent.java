// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.server.level.*;

public class NetworkEvent {
  public static class Context {
    private final ServerPlayer sender;
    private final Executor executor;
    public Context(ServerPlayer sender, Executor executor) { this.sender = sender; this.executor = executor; }
    public ServerPlayer getSender() { return sender; }
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, executor); }
    /**
     * Ignored here, while Forge records the flag.
     */
    public void setPacketHandled(boolean handled) {}
  }
}
