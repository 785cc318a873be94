package com.quavero.mekccupgrades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavero.mekccupgrades.mixin.accessor.AbstractContainerScreenAccessor;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;

import appeng.api.features.GridLinkables;
import launcher.Launcher;
import mekanism.common.registries.MekanismItems;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Each scenario runs inside the launched game, as the launcher loads it. */
class LaunchTest {

    @Test
    void loadsTheModWithAe2() throws Throwable {
        Launcher.start("mekanism", "ae2");
        Launcher.run(Ae2Loaded.class.getName());
    }

    @Test
    void withoutAe2NoLinkableIsRegistered() throws Throwable {
        Launcher.start("mekanism");
        Launcher.run(Ae2Absent.class.getName());
    }

    public static final class Ae2Loaded {
        public static void main(String[] args) {
            CreativeModeTab tab = ModCreativeTabs.MAIN.get();
            assertEquals("MekCC Upgrades", tab.m_40786_().m_130668_());
            assertTrue(ItemStack.m_41656_(tab.m_40787_(), new ItemStack(MekanismItems.CONFIGURATION_CARD.get())));
            assertEquals(1, tab.m_261235_().size());
            assertEquals(ModItems.CARD_SLOT_BAG.get(), tab.m_261235_().get(0).m_41720_());
            assertNotNull(GridLinkables.get(ModItems.CARD_SLOT_BAG.get()));
            assertTrue(AbstractContainerScreenAccessor.class.isAssignableFrom(AbstractContainerScreen.class));
        }
    }

    public static final class Ae2Absent {
        public static void main(String[] args) {
            assertNull(GridLinkables.get(ModItems.CARD_SLOT_BAG.get()));
        }
    }
}
