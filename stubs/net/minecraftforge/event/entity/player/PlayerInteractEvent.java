// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends Event {
  private final Player player;
  private final InteractionHand hand;
  private final BlockPos pos;
  private final Direction face;
  protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) { this.player = player; this.hand = hand; this.pos = pos; this.face = face; }
  public Player getEntity() { return player; }
  public ItemStack getItemStack() { return player.m_21120_(hand); }
  public BlockPos getPos() { return pos; }
  public Direction getFace() { return face; }
  public static class RightClickBlock extends PlayerInteractEvent {
    public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) { super(player, hand, pos, face); }
  }
  public static class RightClickItem extends PlayerInteractEvent {
    /**
     * Gives a null pos, while Forge reports the player's own block position; face is null in both.
     */
    public RightClickItem(Player player, InteractionHand hand) { super(player, hand, null, null); }
  }
}
