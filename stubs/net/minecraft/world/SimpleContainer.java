// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
  private final NonNullList<ItemStack> items;
  public SimpleContainer(ItemStack... stacks) {
    items = NonNullList.m_122780_(stacks.length, ItemStack.f_41583_);
    for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
  }
  public int m_6643_() { return items.size(); }
  public ItemStack m_8020_(int slot) { return items.get(slot); }
  public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
  /**
   * Notifies nothing; Minecraft's container tells its listeners here.
   */
  public void m_6596_() {}
}
