// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private final ForgeRegistry<T> registry;
  private final String modid;
  private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
  public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>((ForgeRegistry<T>) registry, modid); }
  public static <T> DeferredRegister<T> create(ResourceKey<T> key, String modid) { return new DeferredRegister<>(ForgeRegistry.of(key), modid); }
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
    ResourceLocation id = new ResourceLocation(modid, name);
    // A repeated name replaces the earlier supplier, while Forge throws on duplicates and on
    // entries added after the event fired.
    entries.put(id, sup);
    return RegistryObject.create(id, registry);
  }
  public void register(IEventBus bus) {
    bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
      if (event.getRegistryKey() == registry.getRegistryKey()) entries.forEach((id, sup) -> registry.register(id, sup.get()));
    });
  }
}
