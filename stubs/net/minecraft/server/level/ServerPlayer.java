// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
  public final List<Component> receivedMessages = new ArrayList<>();
  public ServerPlayer(ServerLevel level) { super(level); }
  /**
   * Stores the message instead of sending it.
   */
  public void m_213846_(Component message) { receivedMessages.add(message); }
}
