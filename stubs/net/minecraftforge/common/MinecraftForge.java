// Stand-in for Forge's MinecraftForge.EVENT_BUS.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.*;

public final class MinecraftForge {
  public static final IEventBus EVENT_BUS = BusBuilder.builder();
}
