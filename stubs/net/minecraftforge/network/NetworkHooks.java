// Stand-in for Forge's NetworkHooks: opens the menu on the server and its screen on the (integrated) client.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;

public class NetworkHooks {
  public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
    OptionalInt id = player.m_5893_(provider);
    if (id.isEmpty()) return;
    FriendlyByteBuf buf = new FriendlyByteBuf();
    extraData.accept(buf);
    var clientMenu = player.f_36096_.m_6772_().create(id.getAsInt(), player.m_150109_(), buf);
    Minecraft.m_91087_().m_91152_(MenuScreens.create(clientMenu, player.m_150109_(), provider.m_5446_()));
  }
}
