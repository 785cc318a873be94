// Stand-in for Mekanism's MekanismItems: the configuration card and the upgrade items, registered as Mekanism does before this mod loads.
package mekanism.common.registries;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import mekanism.api.Upgrade;
import mekanism.common.item.ItemConfigurationCard;
import mekanism.common.item.ItemUpgrade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public final class MekanismItems {
    public static final RegistryObject<ItemConfigurationCard> CONFIGURATION_CARD = register("configuration_card", new ItemConfigurationCard(new Item.Properties().m_41487_(1)));
    private static final Map<Upgrade, RegistryObject<ItemUpgrade>> UPGRADES = new EnumMap<>(Upgrade.class);

    static {
        for (Upgrade u : Upgrade.values()) UPGRADES.put(u, register("upgrade_" + u.name().toLowerCase(Locale.ROOT), new ItemUpgrade(u, new Item.Properties())));
    }

    private MekanismItems() {}

    public static ItemUpgrade upgrade(Upgrade upgrade) { return UPGRADES.get(upgrade).get(); }

    private static <I extends Item> RegistryObject<I> register(String name, I item) {
        ResourceLocation id = new ResourceLocation("mekanism", name);
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(id, item);
        return RegistryObject.create(id, ForgeRegistries.ITEMS);
    }
}
