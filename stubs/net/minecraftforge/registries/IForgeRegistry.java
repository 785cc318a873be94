// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<V> getRegistryKey();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
