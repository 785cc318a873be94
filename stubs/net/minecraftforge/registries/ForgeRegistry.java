// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
  static final List<ForgeRegistry<?>> ALL = new CopyOnWriteArrayList<>();
  private final ResourceKey<V> key;
  private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
  ForgeRegistry(ResourceKey<V> key) { this.key = key; ALL.add(this); }
  ForgeRegistry(String name) { this(ResourceKey.m_135785_(null, new ResourceLocation(name))); }
  @SuppressWarnings("unchecked")
  public static <V> ForgeRegistry<V> of(ResourceKey<V> key) { return (ForgeRegistry<V>) ALL.stream().filter(r -> r.key == key).findFirst().orElseGet(() -> new ForgeRegistry<>(key)); }
  public static List<ForgeRegistry<?>> all() { return ALL; }
  public V register(ResourceLocation name, V value) {
    if (entries.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
    return value;
  }
  public ResourceKey<V> getRegistryKey() { return key; }
  /**
   * Missing names give null, while Forge returns the default entry, such as air, for registries
   * that have one.
   */
  public V getValue(ResourceLocation name) { return entries.get(name); }
  public ResourceLocation getKey(V value) { return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
  public Collection<V> getValues() { return entries.values(); }
}
