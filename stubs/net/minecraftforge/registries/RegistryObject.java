// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
  private final ResourceLocation name;
  private final IForgeRegistry<?> registry;
  private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) { this.name = name; this.registry = registry; }
  public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) { return new RegistryObject<>(name, registry); }
  @SuppressWarnings("unchecked")
  public T get() {
    // Looks the name up on every call, while Forge keeps the entry once the registry is filled.
    Object value = registry.getValue(name);
    if (value == null) throw new NullPointerException("Registry Object not present: " + name);
    return (T) value;
  }
}
