// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
  private final Component displayName;
  private final Supplier<ItemStack> iconGenerator;
  private final DisplayItemsGenerator displayItemsGenerator;
  private CreativeModeTab(Builder b) { displayName = b.title; iconGenerator = b.icon; displayItemsGenerator = b.items; }
  public static Builder builder() { return new Builder(); }
  public Component m_40786_() { return displayName; }
  public ItemStack m_40787_() { return iconGenerator.get(); }
  public List<ItemStack> m_261235_() {
    List<ItemStack> items = new ArrayList<>();
    displayItemsGenerator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }
  public static class Builder {
    private Component title;
    private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
    private DisplayItemsGenerator items = (p, o) -> {};
    public Builder m_257941_(Component title) { this.title = title; return this; }
    public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public Builder m_257501_(DisplayItemsGenerator items) { this.items = items; return this; }
    public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
  }
  public record ItemDisplayParameters() {}
  @FunctionalInterface
  public interface DisplayItemsGenerator {
    void m_257865_(ItemDisplayParameters params, Output output);
  }
  @FunctionalInterface
  public interface Output {
    void m_246326_(ItemLike item);
  }
}
