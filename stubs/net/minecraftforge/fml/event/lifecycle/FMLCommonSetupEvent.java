// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.*;

public class FMLCommonSetupEvent extends Event {
  /**
   * Runs the work at once on the caller's thread, while Forge defers it.
   */
  public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
}
