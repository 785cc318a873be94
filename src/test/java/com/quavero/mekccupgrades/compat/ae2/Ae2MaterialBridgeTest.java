package com.quavero.mekccupgrades.compat.ae2;

import static org.junit.jupiter.api.Assertions.*;

import com.quavero.mekccupgrades.TestFixtures;
import com.quavero.mekccupgrades.item.CardSlotBagItem;

import java.util.List;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import mekanism.api.Upgrade;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class Ae2MaterialBridgeTest {
    private final TestFixtures world = new TestFixtures();
    private final Inventory inv = world.player.m_150109_();
    private final WirelessAccessPointBlockEntity wap = world.wap(new BlockPos(9, 64, 9));
    private final ItemStack speed = TestFixtures.upgrades(Upgrade.SPEED, 1);

    private long inGrid() {
        return wap.getGrid().getAvailableStacks().get(AEItemKey.of(speed));
    }

    @Test
    void partialCoverDrainsEverySourceAndReportsShort() {
        inv.f_35974_.set(0, TestFixtures.upgrades(Upgrade.SPEED, 2));
        inv.f_35976_.set(0, TestFixtures.bag(TestFixtures.upgrades(Upgrade.SPEED, 3)));
        world.stock(wap, speed, 1);

        assertEquals(6, Ae2MaterialBridge.countAccessible(inv, speed, wap));
        assertFalse(Ae2MaterialBridge.consumeAccessible(world.player, speed, 10, wap));
        assertTrue(inv.f_35974_.get(0).m_41619_());
        assertEquals(0, CardSlotBagItem.countStacksMatchingAllCardSlotBags(inv, s -> ItemStack.m_150942_(s, speed)));
        assertEquals(0, inGrid());
        // Without a bound access point the grid is not touched.
        world.stock(wap, speed, 4);
        assertFalse(Ae2MaterialBridge.consumeAccessible(world.player, speed, 1, null));
        assertEquals(4, inGrid());
    }

    @Test
    void requestsAskForTheFullMissingAmountOnlyWhenTheGridFallsShort() {
        inv.f_35974_.set(0, TestFixtures.upgrades(Upgrade.SPEED, 5));
        List<ItemStack> required = List.of(TestFixtures.upgrades(Upgrade.SPEED, 8));
        world.stock(wap, speed, 2);

        Ae2Request request = Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0);
        assertEquals(3, request.amount());
        assertEquals(3, request.requestedStack().m_41613_());
        assertFalse(request.craftable());
        wap.getGrid().addPattern(AEItemKey.of(speed));
        assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).get(0).craftable());

        world.stock(wap, speed, 1);
        assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, wap).isEmpty());
        assertTrue(Ae2MaterialBridge.findRequestsForMissing(inv, required, null).isEmpty());
    }
}
