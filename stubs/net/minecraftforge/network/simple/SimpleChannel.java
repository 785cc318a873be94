// Stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final ResourceLocation name;
  private final Map<Integer, Class<?>> messages = new TreeMap<>();
  public SimpleChannel(ResourceLocation name) { this.name = name; }
  public ResourceLocation getName() { return name; }
  public Map<Integer, Class<?>> messageTypes() { return messages; }
  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    messages.put(index, type);
  }
}
