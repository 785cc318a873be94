// Stand-in for Forge: the integrated client's player sends to its own server.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final Map<Class<?>, Consumer<Object>> receivers = new HashMap<>();
  public SimpleChannel(ResourceLocation name) {}
  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    receivers.put(type, message -> {
      FriendlyByteBuf buf = new FriendlyByteBuf();
      encoder.accept(type.cast(message), buf);
      ServerPlayer sender = (ServerPlayer) Minecraft.m_91087_().f_91074_;
      NetworkEvent.Context context = new NetworkEvent.Context(sender, sender.m_20194_());
      handler.accept(decoder.apply(buf), () -> context);
    });
  }
  /**
   * Encodes, decodes and handles at once on the caller's thread, with the client's player as
   * sender, while Forge sends a packet over the connection.
   */
  public <M> void sendToServer(M message) { receivers.get(message.getClass()).accept(message); }
}
