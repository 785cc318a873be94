// Stand-in for Mekanism.
package mekanism.common.registries;

import java.util.*;
import mekanism.api.*;
import mekanism.common.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public final class MekanismItems {
  public static final RegistryObject<ItemConfigurationCard> CONFIGURATION_CARD = register("configuration_card", new ItemConfigurationCard(new Item.Properties().m_41487_(1)));
  private static final Map<Upgrade, RegistryObject<Item>> UPGRADES = new EnumMap<>(Upgrade.class);
  static {
    for (Upgrade u : Upgrade.values()) UPGRADES.put(u, register("upgrade_" + u.name().toLowerCase(Locale.ROOT), new Item(new Item.Properties())));
  }
  public static Item upgrade(Upgrade upgrade) { return UPGRADES.get(upgrade).get(); }
  /**
   * Registers each item in the Forge registry as soon as the class loads, unlike Mekanism, which
   * defers registration through a DeferredRegister.
   */
  private static <I extends Item> RegistryObject<I> register(String name, I item) {
    ResourceLocation id = new ResourceLocation("mekanism", name);
    ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(id, item);
    return RegistryObject.create(id, ForgeRegistries.ITEMS);
  }
}
