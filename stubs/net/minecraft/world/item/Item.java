// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
  private final int maxStackSize;
  public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
  public Item m_5456_() { return this; }
  public int m_41459_() { return maxStackSize; }
  public String m_5524_() {
    var key = ForgeRegistries.ITEMS.getKey(this);
    return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_();
  }
  public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
  public static class Properties {
    private int maxStackSize = 64;
    public Properties m_41487_(int size) { maxStackSize = size; return this; }
  }
}
