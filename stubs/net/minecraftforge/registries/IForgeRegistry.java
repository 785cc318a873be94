// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
  ResourceKey<V> getRegistryKey();
  V getValue(ResourceLocation key);
  ResourceLocation getKey(V value);
  Collection<V> getValues();
}
