/*
 * End-to-end scenarios run inside a launched game with Mekanism, AE2 and Building Gadgets 2
 * loaded. runs starts the game and has the launcher call main with a scenario name, and main
 * invokes the static method of that name by reflection. The helpers build a server player, place
 * enrichment chambers at (x, 64, 0), and drive events and server ticks, so each scenario goes
 * through the mod's real listeners: the bag screen, the fill key, and configuration card copy,
 * paste and clear, both by hand and through BG2 gadgets.
 */
package com.quavero.mekccupgrades;

import static org.junit.jupiter.api.Assertions.*;

import com.quavero.mekccupgrades.client.ClientSetup;
import com.quavero.mekccupgrades.client.gui.CardSlotBagScreen;
import com.quavero.mekccupgrades.compat.ae2.Ae2MaterialBridge;
import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.registration.ModCreativeTabs;
import com.quavero.mekccupgrades.registration.ModItems;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import com.direwolf20.buildinggadgets2.common.events.ServerBuildList;
import com.direwolf20.buildinggadgets2.common.events.ServerTickHandler;
import com.direwolf20.buildinggadgets2.common.items.GadgetBuilding;
import com.direwolf20.buildinggadgets2.common.items.GadgetExchanger;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;
import launcher.Launcher;
import mekanism.api.Upgrade;
import mekanism.common.registries.MekanismBlocks;
import mekanism.common.registries.MekanismItems;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.UpgradeUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each scenario runs inside the game the launcher loaded, mixins applied. */
public class LaunchedGameTest {

    @ParameterizedTest
    @ValueSource(strings = {"loaded", "bagGui", "fill", "configCard"})
    void runs(String scenario) throws Throwable {
        // Each parameter starts the game with these mods, then has it run this class's main with
        // the scenario name.
        Launcher.start("mekanism", "ae2", "buildinggadgets2");
        Launcher.run(LaunchedGameTest.class.getName(), scenario);
    }

    /** Runs the named scenario in the launched game. */
    public static void main(String[] args) throws Throwable {
        try {
            LaunchedGameTest.class.getDeclaredMethod(args[0]).invoke(null);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so a failing assertion surfaces as its own error.
            throw e.getCause();
        }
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

    static ItemStack card() {
        return new ItemStack(MekanismItems.CONFIGURATION_CARD.get());
    }

    static TileEntityMekanism machine(ServerPlayer player, int x) {
        // Flag 3 both updates neighbours and sends the change to clients.
        player.m_9236_().m_7731_(new BlockPos(x, 64, 0), MekanismBlocks.ENRICHMENT_CHAMBER.m_49966_(), 3);
        return at(player, x);
    }

    static TileEntityMekanism at(ServerPlayer player, int x) {
        return (TileEntityMekanism) player.m_9236_().m_7702_(new BlockPos(x, 64, 0));
    }

    /** Installed SPEED and ENERGY upgrades. */
    static List<Integer> installed(TileEntityMekanism tile) {
        // Returned as [SPEED, ENERGY], the form every installed assertion compares against.
        return List.of(tile.getComponent().getUpgrades(Upgrade.SPEED), tile.getComponent().getUpgrades(Upgrade.ENERGY));
    }

    static void loaded() {
        var tab = ModCreativeTabs.MAIN.get();
        // Checks the tab's title key, that its icon is the configuration card, and that it lists
        // only the bag.
        assertEquals("itemGroup.mekccupgrades", ((MutableComponent) tab.m_40786_()).getKey());
        assertSame(MekanismItems.CONFIGURATION_CARD.get(), tab.m_40787_().m_41720_());
        assertEquals(List.of(ModItems.CARD_SLOT_BAG.get()), tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
    }

    static CardSlotBagScreen openBag(ServerPlayer player) {
        player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        return (CardSlotBagScreen) Minecraft.m_91087_().f_91080_;
    }

    static void bagGui() {
        ServerPlayer player = player(new ItemStack(ModItems.CARD_SLOT_BAG.get()));
        CardSlotBagScreen screen = openBag(player);
        // Three SPEED are carried and clicked at (9, 19), inside the first bag slot drawn at (8,
        // 18); an empty carried stack afterwards shows the click moved them into the bag.
        screen.m_6262_().m_142503_(upgrades(Upgrade.SPEED, 3));
        screen.m_6375_(9, 19, 0);
        assertTrue(screen.m_6262_().m_142621_().m_41619_());

        GuiGraphics graphics = new GuiGraphics();
        // A freshly opened screen reads the bag again, so a tooltip count of 3 shows the contents
        // reached NBT.
        openBag(player).renderTooltips(graphics, 9, 19);
        assertEquals(3, graphics.renderedTooltips.get(0).m_41613_());
    }

    static void pressFillKey(ServerPlayer player) {
        ClientSetup.FILL_UPGRADES.click();
        // Posting the END client tick makes ClientSetup consume the click, and one server tick
        // follows for the sent request.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        tick(player, 1);
    }

    /** Fill from the inventory, a bag, then the linked grid; then the rules beside it. */
    static void fill() {
        // Three SPEED in the main hand, which is inventory slot 0.
        ServerPlayer player = player(upgrades(Upgrade.SPEED, 3));
        TileEntityMekanism machine = machine(player, 1);
        ItemStack speed = upgrades(Upgrade.SPEED, 1), energy = upgrades(Upgrade.ENERGY, 1);
        ItemStack bag = new ItemStack(ModItems.CARD_SLOT_BAG.get());
        CardSlotBagItem.setContents(bag, List.of(upgrades(Upgrade.SPEED, 4), upgrades(Upgrade.ENERGY, 2)));
        WirelessAccessPointBlockEntity wap = new WirelessAccessPointBlockEntity(new BlockPos(40, 64, 40), null);
        player.m_9236_().m_151523_(wap);
        wap.getGrid().insert(AEItemKey.of(speed), 5, Actionable.MODULATE, null);
        wap.getGrid().insert(AEItemKey.of(energy), 3, Actionable.MODULATE, null);
        // Binds the bag to this access point.
        assertTrue(wap.link(bag, true));
        var inv = player.m_150109_();
        inv.f_35974_.set(5, bag);
        // 3 held, 4 in the bag, 5 in the grid.
        assertEquals(12, Ae2MaterialBridge.countAccessibleMatching(inv, s -> ItemStack.m_150942_(s, speed), wap));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;
        minecraft.f_91077_ = new BlockHitResult(Direction.NORTH, machine.m_58899_());
        // Without a card in either hand the key sends nothing.
        pressFillKey(player);
        assertEquals(List.of(0, 0), installed(machine));

        inv.f_35976_.set(0, card());
        // With the card in the off hand the key now fills the machine.
        pressFillKey(player);
        // SPEED: 3 held, 4 from the bag and then 1 from the grid stop at 8 although 12 are
        // reachable, leaving 4 in the grid; ENERGY: 2 from the bag and all 3 from the grid give 5.
        assertEquals(List.of(8, 5), installed(machine));
        assertTrue(inv.f_35974_.get(0).m_41619_());
        assertTrue(CardSlotBagItem.getContents(bag).stream().allMatch(ItemStack::m_41619_));
        assertEquals(0, wap.getGrid().getAvailableStacks().get(AEItemKey.of(energy)));
        assertEquals("message.mekccupgrades.fill_upgrades.success", ((MutableComponent) player.receivedMessages.get(0)).getKey());

        // An unpowered grid gives nothing and costs nothing.
        wap.getGrid().setPower(0);
        // Only the 2 held SPEED can be had, so the second machine ends at 2 and the grid still
        // holds 4.
        inv.f_35974_.set(0, upgrades(Upgrade.SPEED, 2));
        TileEntityMekanism second = machine(player, 2);
        assertTrue(ConfigCardUpgradeHelper.fillSupportedUpgrades(player, second));
        assertEquals(List.of(2, 0), installed(second));
        assertEquals(4, wap.getGrid().getAvailableStacks().get(AEItemKey.of(speed)));

        // 8 are missing and the grid holds 4: the request asks for all 8.
        List<ItemStack> required = List.of(upgrades(Upgrade.SPEED, 8));
        var request = Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0);
        // amount and requested count are both 8, and without a pattern the request is not
        // craftable.
        assertEquals(List.of(8, 8, false), List.of(request.amount(), request.requestedStack().m_41613_(), request.craftable()));
        wap.getGrid().addPattern(AEItemKey.of(speed));
        // Once a SPEED pattern exists, the same shortage is reported as craftable.
        assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0).craftable());
        wap.getGrid().insert(AEItemKey.of(speed), 4, Actionable.MODULATE, null);
        // With 8 now in the grid, no request is produced for the shortage.
        assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).isEmpty());

        // link with false unbinds, so the bag no longer resolves to an access point.
        assertTrue(wap.link(bag, false));
        assertNull(CardSlotBagItem.findBoundWirelessAccessPoint(player));
    }

    /** As Forge posts a use of the held card on the tile; true when cancelled. */
    static boolean use(ServerPlayer player, TileEntityMekanism tile) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, tile.m_58899_(), Direction.UP));
    }

    /** Plays BG2's build queue for the gadget in the main hand. */
    static void place(ServerPlayer player, int x, ServerBuildList.BuildType type) {
        // Queues one chamber placement at (x, 64, 0) in BG2's server tick handler, using the
        // gadget held in the main hand.
        ServerTickHandler.addToMap(null, new StatePos(MekanismBlocks.ENRICHMENT_CHAMBER.m_49966_(), new BlockPos(x, 64, 0)),
                player.m_9236_(), (byte) 0, player, false, false, player.m_21205_(), type, false, BlockPos.f_121853_);
    }

    static void tick(ServerPlayer player, int times) {
        // Each call runs one full server tick.
        for (int i = 0; i < times; i++) player.m_20194_().m_5705_(() -> true);
    }

    /** Copy and paste by hand, then by a BG2 gadget, then clear mode. */
    static void configCard() {
        ItemStack card = card();
        ServerPlayer player = player(card);
        TileEntityMekanism a = machine(player, 1), b = machine(player, 2);
        // Machine a gets redstone 2 plus 3 SPEED and 1 ENERGY; b starts bare.
        CompoundTag config = new CompoundTag();
        config.m_128405_("redstone", 2);
        a.setConfigurationData(player, config);
        a.getComponent().addUpgrades(Upgrade.SPEED, 3);
        a.getComponent().addUpgrades(Upgrade.ENERGY, 1);
        var inv = player.m_150109_();
        // 13 SPEED and 5 ENERGY in inventory slots 1 and 2 supply the pastes.
        inv.f_35974_.set(1, upgrades(Upgrade.SPEED, 13));
        inv.f_35974_.set(2, upgrades(Upgrade.ENERGY, 5));
        // An empty card is left to Mekanism.
        assertFalse(use(player, b));
        assertEquals(List.of(0, 0), installed(b));

        player.m_20260_(true);
        // A sneak use records a's upgrades but leaves the event uncancelled.
        assertFalse(use(player, a));
        // Mekanism's own sneak-copy of the configuration.
        CompoundTag data = a.getConfigurationData(player), mekData = new CompoundTag();
        // dataType must name the chamber's block entity type to pass the paste's compatibility
        // check.
        data.m_128359_("dataType", "mekanism:enrichment_chamber");
        mekData.m_128365_("data", data);
        card.m_41784_().m_128365_("mekData", mekData);
        player.m_20260_(false);
        // The paste pulls 3 SPEED and 1 ENERGY from the inventory, leaving 10 and 4.
        assertTrue(use(player, b));
        assertEquals(config, b.getConfigurationData(player));
        assertEquals(List.of(3, 1), installed(b));
        assertEquals(List.of(10, 4), List.of(inv.f_35974_.get(1).m_41613_(), inv.f_35974_.get(2).m_41613_()));

        player.m_21008_(InteractionHand.OFF_HAND, card);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new GadgetBuilding()));
        // Two BUILD placements and one COPY are queued with the card in the off hand.
        place(player, 3, ServerBuildList.BuildType.BUILD);
        place(player, 4, ServerBuildList.BuildType.BUILD);
        place(player, 5, ServerBuildList.BuildType.COPY);
        // After 27 ticks the first built chamber is still bare; one more tick pastes both built
        // chambers, while the COPY target at x 5 stays bare.
        tick(player, 27);
        assertEquals(List.of(0, 0), installed(at(player, 3)));
        tick(player, 1);
        for (int x = 3; x <= 4; x++) {
            assertEquals(config, at(player, x).getConfigurationData(player));
            assertEquals(List.of(3, 1), installed(at(player, x)));
        }
        assertEquals(List.of(0, 0), installed(at(player, 5)));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new GadgetExchanger()));
        place(player, 6, ServerBuildList.BuildType.EXCHANGE);
        // The exchanged chamber is pasted on the 45th tick, not before.
        tick(player, 44);
        assertEquals(List.of(0, 0), installed(at(player, 6)));
        tick(player, 1);
        assertEquals(List.of(3, 1), installed(at(player, 6)));

        player.m_21008_(InteractionHand.MAIN_HAND, card);
        player.m_20260_(true);
        // A sneaking right click in the air turns clear mode on.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertTrue(ConfigCardUpgradeHelper.isClearMode(card));
        player.m_20260_(false);
        // The clear paste is cancelled and strips b to 0 and 0.
        assertTrue(use(player, b));
        assertEquals(List.of(0, 0), installed(b));
    }
}
