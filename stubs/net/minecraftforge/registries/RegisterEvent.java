// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
  private final ResourceKey<?> registryKey;
  public RegisterEvent(ResourceKey<?> registryKey) { this.registryKey = registryKey; }
  public ResourceKey<?> getRegistryKey() { return registryKey; }
}
