package com.quavero.mekccupgrades;

import static org.junit.jupiter.api.Assertions.*;

import com.quavero.mekccupgrades.client.gui.CardSlotBagScreen;
import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.mixin.accessor.AbstractContainerScreenAccessor;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;

import appeng.api.features.GridLinkables;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import launcher.Launcher;
import mekanism.api.Upgrade;
import mekanism.common.registries.MekanismItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

/** Each scenario's main runs inside the game the launcher loaded, mixins applied. */
class LaunchedGameTest {

    private static void launch(Class<?> scenario, String... optionalMods) throws Throwable {
        Launcher.start(optionalMods);
        Launcher.run(scenario.getName());
    }

    @Test
    void loadsTheModWithAe2() throws Throwable {
        launch(Loaded.class, "mekanism", "ae2");
    }

    @Test
    void withoutAe2NoLinkableIsRegistered() throws Throwable {
        launch(WithoutAe2.class, "mekanism");
    }

    @Test
    void bagSlotsTakeTheCarriedStackAndKeepIt() throws Throwable {
        launch(BagGui.class, "mekanism", "ae2");
    }

    @Test
    void bagLinksAtAnAccessPoint() throws Throwable {
        launch(BagLink.class, "mekanism", "ae2");
    }

    static ServerPlayer playerHolding(ItemStack stack) {
        ServerPlayer player = new ServerPlayer(ServerLifecycleHooks.getCurrentServer().m_129783_());
        player.m_20194_().m_6846_().placeNewPlayer(player);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    public static final class Loaded {
        public static void main(String[] args) {
            CreativeModeTab tab = ModCreativeTabs.MAIN.get();
            assertEquals("MekCC Upgrades", tab.m_40786_().m_130668_());
            assertSame(MekanismItems.CONFIGURATION_CARD.get(), tab.m_40787_().m_41720_());
            assertEquals(ModItems.CARD_SLOT_BAG.get(), tab.m_261235_().get(0).m_41720_());
            assertEquals(1, tab.m_261235_().size());
            assertNotNull(GridLinkables.get(ModItems.CARD_SLOT_BAG.get()));
            assertTrue(AbstractContainerScreenAccessor.class.isAssignableFrom(AbstractContainerScreen.class));
        }
    }

    public static final class WithoutAe2 {
        public static void main(String[] args) {
            assertNull(GridLinkables.get(ModItems.CARD_SLOT_BAG.get()));
        }
    }

    public static final class BagGui {
        static CardSlotBagScreen open(ServerPlayer player) {
            player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            return (CardSlotBagScreen) Minecraft.m_91087_().f_91080_;
        }

        public static void main(String[] args) {
            ItemStack bag = TestFixtures.bag();
            ServerPlayer player = playerHolding(bag);
            CardSlotBagScreen screen = open(player);
            screen.m_6262_().m_142503_(TestFixtures.upgrades(Upgrade.SPEED, 3));
            screen.m_6375_(9, 19, 0);
            assertTrue(screen.m_6262_().m_142621_().m_41619_());

            screen = open(player);
            GuiGraphics graphics = new GuiGraphics();
            screen.renderTooltips(graphics, 9, 19);
            assertEquals(3, graphics.renderedTooltips.get(0).m_41613_());
            // An empty cursor takes the screen's own slot click, which picks the stack up.
            screen.m_6375_(9, 19, 0);
            assertEquals(3, screen.m_6262_().m_142621_().m_41613_());
            assertTrue(CardSlotBagItem.getContents(bag).get(0).m_41619_());
        }
    }

    public static final class BagLink {
        public static void main(String[] args) {
            ItemStack bag = TestFixtures.bag();
            ServerPlayer player = playerHolding(bag);
            WirelessAccessPointBlockEntity wap = new WirelessAccessPointBlockEntity(new BlockPos(3, 64, 3), null);
            player.m_9236_().m_151523_(wap);

            assertTrue(wap.link(bag, true));
            assertSame(wap, CardSlotBagItem.findBoundWirelessAccessPoint(player));
            assertTrue(wap.link(bag, false));
            assertNull(CardSlotBagItem.findBoundWirelessAccessPoint(player));
            assertFalse(wap.link(TestFixtures.card(), true));
        }
    }
}
