// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
  private final Item item;
  private int count;
  private CompoundTag tag;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
  public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
  public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41769_(int n) { count += n; }
  public void m_41774_(int n) { count -= n; }
  public int m_41741_() { return m_41720_().m_41459_(); }
  public ItemStack m_41620_(int n) {
    int taken = Math.min(n, m_41613_());
    ItemStack part = m_255036_(taken);
    m_41774_(taken);
    return part;
  }
  public ItemStack m_41777_() { return m_255036_(count); }
  public ItemStack m_255036_(int count) {
    if (m_41619_()) return f_41583_;
    ItemStack copy = new ItemStack(item, count);
    copy.tag = tag == null ? null : tag.m_6426_();
    return copy;
  }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
  public Component m_41786_() { return m_41720_().m_7626_(this); }
  public CompoundTag m_41739_(CompoundTag out) {
    out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
    // Saves the count as an int where Minecraft writes a byte.
    out.m_128405_("Count", m_41613_());
    if (tag != null) out.m_128365_("tag", tag.m_6426_());
    return out;
  }
  public static ItemStack m_41712_(CompoundTag in) {
    ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
    Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
    if (item == null) return f_41583_;
    ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
    if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
    return stack;
  }
  public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
  public static boolean m_150942_(ItemStack a, ItemStack b) {
    // Treats an empty tag as no tag, so stacks that differ only that way match; Minecraft compares
    // the tags as they are.
    return m_41656_(a, b) && (a.m_41619_() && b.m_41619_() || Objects.equals(emptyAsNull(a.tag), emptyAsNull(b.tag)));
  }
  private static CompoundTag emptyAsNull(CompoundTag t) { return t == null || t.m_128456_() ? null : t; }
}
