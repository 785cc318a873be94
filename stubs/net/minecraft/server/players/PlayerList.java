// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.*;

public class PlayerList {
  private final List<ServerPlayer> players = new ArrayList<>();
  /**
   * Only records the player; nothing is sent.
   */
  public void placeNewPlayer(ServerPlayer player) { players.add(player); }
  public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
}
