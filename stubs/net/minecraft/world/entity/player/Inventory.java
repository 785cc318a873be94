// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
  public final Player f_35978_;
  public int f_35977_;
  public Inventory(Player player) { this.f_35978_ = player; }
  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
  public int m_6643_() { return 41; }
  /**
   * Armor slots 36 to 39 always read empty here; Minecraft stores armor there.
   */
  public ItemStack m_8020_(int slot) { return slot < 36 ? f_35974_.get(slot) : slot == 40 ? f_35976_.get(0) : ItemStack.f_41583_; }
  public void m_6836_(int slot, ItemStack stack) { if (slot < 36) f_35974_.set(slot, stack); else if (slot == 40) f_35976_.set(0, stack); }
  public void m_6596_() {}
}
