// Stand-in for Minecraft's ServerPlayer; the chat it is sent is kept as the client would show it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }
    @Override public ServerLevel m_9236_() { return (ServerLevel) super.m_9236_(); }
    @Override public void m_213846_(Component message) { receivedMessages.add(message); }
}
