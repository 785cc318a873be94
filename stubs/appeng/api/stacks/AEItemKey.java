// Stand-in for AE2.
package appeng.api.stacks;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class AEItemKey extends AEKey {
  private final Item item;
  private final CompoundTag tag;
  private AEItemKey(Item item, CompoundTag tag) { this.item = item; this.tag = tag == null || tag.m_128456_() ? null : tag.m_6426_(); }
  public static AEItemKey of(ItemStack stack) { return stack == null || stack.m_41619_() ? null : new AEItemKey(stack.m_41720_(), stack.m_41783_()); }
  public boolean equals(Object o) { return o instanceof AEItemKey k && k.item == item && Objects.equals(k.tag, tag); }
  public int hashCode() { return Objects.hash(item, tag); }
}
