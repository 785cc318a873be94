// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
  private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
  public final Player f_35978_;
  public int f_35977_;
  private int timesChanged;
  public Inventory(Player player) { this.f_35978_ = player; }
  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
  public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
  public ItemStack m_8020_(int slot) {
    for (NonNullList<ItemStack> list : compartments) {
      if (slot < list.size()) return list.get(slot);
      slot -= list.size();
    }
    return ItemStack.f_41583_;
  }
  public void m_6836_(int slot, ItemStack stack) {
    for (NonNullList<ItemStack> list : compartments) {
      if (slot < list.size()) { list.set(slot, stack); return; }
      slot -= list.size();
    }
  }
  public void m_6596_() { timesChanged++; }
}
