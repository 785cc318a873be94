// Stand-in for Minecraft's Player with Forge's reach check.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
  private final Inventory inventory = new Inventory(this);
  public AbstractContainerMenu f_36096_;
  private int containerCounter;
  protected Player(Level level) { super(level); }
  public Inventory m_150109_() { return inventory; }
  public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }
  public void m_21008_(InteractionHand hand, ItemStack stack) {
    if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack); else inventory.f_35976_.set(0, stack);
  }
  public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
  public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
  public abstract void m_213846_(Component message);
  public boolean m_7500_() { return false; }
  public boolean canReach(BlockPos pos, double padding) {
    // Uses a fixed eye height of 1.62, where Minecraft lowers it while crouching.
    double dx = pos.m_123341_() + 0.5 - m_20185_(), dy = pos.m_123342_() + 0.5 - (m_20186_() + 1.62), dz = pos.m_123343_() + 0.5 - m_20189_();
    double reach = (m_7500_() ? 5.0 : 4.5) + padding;
    return dx * dx + dy * dy + dz * dz < reach * reach;
  }
  /**
   * Opens the menu on any player and sends nothing; in Minecraft only the server player opens
   * menus, closing the old one and telling the client.
   */
  public OptionalInt m_5893_(MenuProvider provider) {
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider == null ? null : provider.m_7208_(containerCounter, inventory, this);
    if (menu == null) return OptionalInt.empty();
    f_36096_ = menu;
    return OptionalInt.of(containerCounter);
  }
}
