// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private Component displayName;
  private Supplier<ItemStack> iconGenerator;
  private DisplayItemsGenerator displayItemsGenerator;
  public static Builder builder() { return new Builder(); }
  public Component m_40786_() { return displayName; }
  public ItemStack m_40787_() { return iconGenerator.get(); }
  public List<ItemStack> m_261235_() {
    List<ItemStack> items = new ArrayList<>();
    // Rebuilds from empty parameters on each call and keeps duplicates; Minecraft returns the list
    // from its last build and throws on a repeated stack.
    displayItemsGenerator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }
  public static class Builder {
    private final CreativeModeTab tab = new CreativeModeTab();
    public Builder m_257941_(Component title) { tab.displayName = title; return this; }
    public Builder m_257737_(Supplier<ItemStack> icon) { tab.iconGenerator = icon; return this; }
    public Builder m_257501_(DisplayItemsGenerator items) { tab.displayItemsGenerator = items; return this; }
    public CreativeModeTab m_257652_() { return tab; }
  }
  public record ItemDisplayParameters() {}
  public interface DisplayItemsGenerator {
    void m_257865_(ItemDisplayParameters params, Output output);
  }
  public interface Output {
    void m_246326_(ItemLike item);
  }
}
