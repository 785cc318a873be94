package com.quavero.mekccupgrades;

import static org.junit.jupiter.api.Assertions.*;

import com.quavero.mekccupgrades.client.gui.CardSlotBagScreen;
import com.quavero.mekccupgrades.compat.ae2.Ae2MaterialBridge;
import com.quavero.mekccupgrades.compat.ae2.Ae2Request;
import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.mixin.accessor.AbstractContainerScreenAccessor;
import com.quavero.mekccupgrades.network.FillSupportedUpgradesPacket;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;

import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import launcher.Launcher;
import mekanism.api.Upgrade;
import mekanism.common.registries.MekanismBlocks;
import mekanism.common.registries.MekanismItems;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.UpgradeUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each scenario's main runs inside the game the launcher loaded, mixins applied, Mekanism and AE2 loaded. */
class LaunchedGameTest {

    @ParameterizedTest
    @ValueSource(classes = {Loaded.class, BagGui.class, BagLink.class, Fill.class, Requests.class, ConfigCard.class})
    void runs(Class<?> scenario) throws Throwable {
        Launcher.start("mekanism", "ae2");
        Launcher.run(scenario.getName());
    }

    static ServerPlayer player(ItemStack mainHand) {
        ServerPlayer player = new ServerPlayer(ServerLifecycleHooks.getCurrentServer().m_129783_());
        player.m_20194_().m_6846_().placeNewPlayer(player);
        player.m_6034_(0.5, 64, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, mainHand);
        return player;
    }

    static ItemStack upgrades(Upgrade type, int count) {
        return UpgradeUtils.getStack(type, count);
    }

    static ItemStack bag(ItemStack... contents) {
        ItemStack bag = new ItemStack(ModItems.CARD_SLOT_BAG.get());
        CardSlotBagItem.setContents(bag, List.of(contents));
        return bag;
    }

    static ItemStack card() {
        return new ItemStack(MekanismItems.CONFIGURATION_CARD.get());
    }

    static TileEntityMekanism machine(ServerPlayer player, BlockPos pos) {
        player.m_9236_().m_7731_(pos, MekanismBlocks.ENRICHMENT_CHAMBER.m_49966_(), 3);
        return (TileEntityMekanism) player.m_9236_().m_7702_(pos);
    }

    /** An access point whose grid holds amount of stock, bound to the given bag. */
    static WirelessAccessPointBlockEntity wap(ServerPlayer player, ItemStack bag, ItemStack stock, long amount) {
        WirelessAccessPointBlockEntity wap = new WirelessAccessPointBlockEntity(new BlockPos(40, 64, 40), null);
        player.m_9236_().m_151523_(wap);
        wap.getGrid().insert(AEItemKey.of(stock), amount, Actionable.MODULATE, null);
        CardSlotBagItem.bindWirelessAccessPoint(bag, Level.f_46428_, wap.m_58899_());
        return wap;
    }

    public static final class Loaded {
        public static void main(String[] args) {
            CreativeModeTab tab = ModCreativeTabs.MAIN.get();
            assertEquals("itemGroup.mekccupgrades", ((MutableComponent) tab.m_40786_()).getKey());
            assertSame(MekanismItems.CONFIGURATION_CARD.get(), tab.m_40787_().m_41720_());
            assertEquals(List.of(ModItems.CARD_SLOT_BAG.get()), tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
            assertTrue(AbstractContainerScreenAccessor.class.isAssignableFrom(AbstractContainerScreen.class));
        }
    }

    public static final class BagGui {
        static CardSlotBagScreen open(ServerPlayer player) {
            player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            return (CardSlotBagScreen) Minecraft.m_91087_().f_91080_;
        }

        public static void main(String[] args) {
            ItemStack bag = bag();
            ServerPlayer player = player(bag);
            CardSlotBagScreen screen = open(player);
            screen.m_6262_().m_142503_(upgrades(Upgrade.SPEED, 3));
            screen.m_6375_(9, 19, 0);
            assertTrue(screen.m_6262_().m_142621_().m_41619_());

            screen = open(player);
            GuiGraphics graphics = new GuiGraphics();
            screen.renderTooltips(graphics, 9, 19);
            assertEquals(3, graphics.renderedTooltips.get(0).m_41613_());
        }
    }

    public static final class BagLink {
        public static void main(String[] args) {
            ItemStack bag = bag();
            ServerPlayer player = player(bag);
            WirelessAccessPointBlockEntity wap = new WirelessAccessPointBlockEntity(new BlockPos(3, 64, 3), null);
            player.m_9236_().m_151523_(wap);

            assertTrue(wap.link(bag, true));
            assertSame(wap, CardSlotBagItem.findBoundWirelessAccessPoint(player));
            assertTrue(wap.link(bag, false));
            assertNull(CardSlotBagItem.findBoundWirelessAccessPoint(player));
        }
    }

    public static final class Fill {
        public static void main(String[] args) {
            ServerPlayer player = player(upgrades(Upgrade.SPEED, 3));
            TileEntityMekanism machine = machine(player, new BlockPos(1, 64, 0));
            ItemStack speed = upgrades(Upgrade.SPEED, 1), energy = upgrades(Upgrade.ENERGY, 1);
            ItemStack bag = bag(upgrades(Upgrade.SPEED, 4), upgrades(Upgrade.ENERGY, 2));
            WirelessAccessPointBlockEntity wap = wap(player, bag, speed, 5);
            wap.getGrid().insert(AEItemKey.of(energy), 3, Actionable.MODULATE, null);
            Inventory inv = player.m_150109_();
            inv.f_35976_.set(0, card());
            inv.f_35974_.set(5, bag);

            FriendlyByteBuf buf = new FriendlyByteBuf();
            FillSupportedUpgradesPacket.encode(new FillSupportedUpgradesPacket(machine.m_58899_(), Direction.NORTH, InteractionHand.OFF_HAND), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(player, player.m_20194_());
            FillSupportedUpgradesPacket.handle(FillSupportedUpgradesPacket.decode(buf), () -> context);
            player.m_20194_().m_5705_(() -> true);

            assertEquals(8, machine.getComponent().getUpgrades(Upgrade.SPEED));
            assertEquals(5, machine.getComponent().getUpgrades(Upgrade.ENERGY));
            assertTrue(inv.f_35974_.get(0).m_41619_());
            assertTrue(CardSlotBagItem.getContents(bag).stream().allMatch(ItemStack::m_41619_));
            assertEquals(4, wap.getGrid().getAvailableStacks().get(AEItemKey.of(speed)));
            assertEquals(0, wap.getGrid().getAvailableStacks().get(AEItemKey.of(energy)));
            assertEquals("message.mekccupgrades.fill_upgrades.success", ((MutableComponent) player.receivedMessages.get(0)).getKey());

            // An unpowered grid gives nothing and costs nothing.
            wap.getGrid().setPower(0);
            inv.f_35974_.set(0, upgrades(Upgrade.SPEED, 2));
            TileEntityMekanism second = machine(player, new BlockPos(2, 64, 0));
            assertTrue(ConfigCardUpgradeHelper.fillSupportedUpgrades(player, second));
            assertEquals(2, second.getComponent().getUpgrades(Upgrade.SPEED));
            assertEquals(4, wap.getGrid().getAvailableStacks().get(AEItemKey.of(speed)));
        }
    }

    public static final class Requests {
        public static void main(String[] args) {
            ItemStack speed = upgrades(Upgrade.SPEED, 1), bag = bag();
            ServerPlayer player = player(upgrades(Upgrade.SPEED, 5));
            WirelessAccessPointBlockEntity wap = wap(player, bag, speed, 2);
            Inventory inv = player.m_150109_();
            List<ItemStack> required = List.of(upgrades(Upgrade.SPEED, 8));

            // 3 are missing and the grid holds 2: the request asks for all 3.
            Ae2Request request = Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0);
            assertEquals(3, request.amount());
            assertEquals(3, request.requestedStack().m_41613_());
            assertFalse(request.craftable());
            wap.getGrid().addPattern(AEItemKey.of(speed));
            assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0).craftable());
            wap.getGrid().insert(AEItemKey.of(speed), 1, Actionable.MODULATE, null);
            assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).isEmpty());
        }
    }

    /** Posts what Forge posts when the player uses the held card on the tile; true when the event was cancelled. */
    static boolean use(ServerPlayer player, TileEntityMekanism tile) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, tile.m_58899_(), Direction.UP));
    }

    public static final class ConfigCard {
        public static void main(String[] args) {
            ItemStack card = card();
            ServerPlayer player = player(card);
            TileEntityMekanism a = machine(player, new BlockPos(1, 64, 0)), b = machine(player, new BlockPos(2, 64, 0));
            CompoundTag config = new CompoundTag();
            config.m_128405_("redstone", 2);
            a.setConfigurationData(player, config);
            a.getComponent().addUpgrades(Upgrade.SPEED, 3);
            a.getComponent().addUpgrades(Upgrade.ENERGY, 1);
            Inventory inv = player.m_150109_();
            inv.f_35974_.set(1, upgrades(Upgrade.SPEED, 5));
            inv.f_35974_.set(2, upgrades(Upgrade.ENERGY, 2));
            // An empty card is left to Mekanism.
            assertFalse(use(player, b));
            assertEquals(0, b.getComponent().getUpgrades(Upgrade.SPEED));

            player.m_20260_(true);
            assertFalse(use(player, a));
            // Mekanism's own sneak-copy of the configuration.
            CompoundTag data = a.getConfigurationData(player), mekData = new CompoundTag();
            data.m_128359_("dataType", "mekanism:enrichment_chamber");
            mekData.m_128365_("data", data);
            card.m_41784_().m_128365_("mekData", mekData);
            player.m_20260_(false);
            assertTrue(use(player, b));
            assertEquals(config, b.getConfigurationData(player));
            assertEquals(List.of(3, 1), List.of(b.getComponent().getUpgrades(Upgrade.SPEED), b.getComponent().getUpgrades(Upgrade.ENERGY)));
            assertEquals(List.of(2, 1), List.of(inv.f_35974_.get(1).m_41613_(), inv.f_35974_.get(2).m_41613_()));

            player.m_20260_(true);
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
            assertTrue(ConfigCardUpgradeHelper.isClearMode(card));
            player.m_20260_(false);
            assertTrue(use(player, b));
            assertEquals(0, b.getComponent().getUpgrades(Upgrade.SPEED) + b.getComponent().getUpgrades(Upgrade.ENERGY));
        }
    }
}
