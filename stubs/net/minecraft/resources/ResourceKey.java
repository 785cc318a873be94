// Stand-in for Minecraft.
package net.minecraft.resources;

import java.util.*;
import java.util.concurrent.*;

public class ResourceKey<T> {
  private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
  private final ResourceLocation registry, location;
  private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }
  @SuppressWarnings("unchecked")
  public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
    // A null registry means root here; Minecraft's create throws on null.
    ResourceLocation reg = registry == null ? new ResourceLocation("root") : registry.location;
    return (ResourceKey<T>) VALUES.computeIfAbsent(reg + "/" + location, k -> new ResourceKey<>(reg, location));
  }
  public ResourceLocation m_135782_() { return location; }
}
