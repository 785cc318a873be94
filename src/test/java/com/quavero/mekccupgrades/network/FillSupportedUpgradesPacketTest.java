package com.quavero.mekccupgrades.network;

import static org.junit.jupiter.api.Assertions.*;

import com.quavero.mekccupgrades.TestFixtures;
import com.quavero.mekccupgrades.item.CardSlotBagItem;

import java.util.List;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import mekanism.api.Upgrade;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class FillSupportedUpgradesPacketTest {
    private final TestFixtures world = new TestFixtures();
    private final Inventory inv = world.player.m_150109_();
    private final TileEntityMekanism machine = world.machine(new BlockPos(1, 64, 0));

    private void deliver(InteractionHand hand) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        FillSupportedUpgradesPacket.encode(new FillSupportedUpgradesPacket(machine.m_58899_(), Direction.NORTH, hand), buf);
        NetworkEvent.Context context = new NetworkEvent.Context(world.player, world.server);
        FillSupportedUpgradesPacket.handle(FillSupportedUpgradesPacket.decode(buf), () -> context);
        world.server.m_5705_(() -> true);
    }

    private int installed(Upgrade type) {
        return machine.getComponent().getUpgrades(type);
    }

    @Test
    void fillsFromInventoryThenBagThenBoundGrid() {
        WirelessAccessPointBlockEntity wap = world.wap(new BlockPos(40, 64, 40));
        ItemStack speed = TestFixtures.upgrades(Upgrade.SPEED, 1), energy = TestFixtures.upgrades(Upgrade.ENERGY, 1);
        world.stock(wap, speed, 5);
        world.stock(wap, energy, 3);
        ItemStack bag = TestFixtures.bag(TestFixtures.upgrades(Upgrade.SPEED, 4), TestFixtures.upgrades(Upgrade.ENERGY, 2));
        CardSlotBagItem.bindWirelessAccessPoint(bag, Level.f_46428_, wap.m_58899_());
        inv.f_35976_.set(0, TestFixtures.card());
        inv.f_35974_.set(3, TestFixtures.upgrades(Upgrade.SPEED, 3));
        inv.f_35974_.set(5, bag);

        deliver(InteractionHand.OFF_HAND);

        assertEquals(List.of(8, 5, 0), List.of(installed(Upgrade.SPEED), installed(Upgrade.ENERGY), installed(Upgrade.MUFFLING)));
        assertTrue(inv.f_35974_.get(3).m_41619_());
        assertTrue(CardSlotBagItem.getContents(bag).stream().allMatch(ItemStack::m_41619_));
        assertEquals(4, wap.getGrid().getAvailableStacks().get(AEItemKey.of(speed)));
        assertEquals(0, wap.getGrid().getAvailableStacks().get(AEItemKey.of(energy)));
        assertEquals("message.mekccupgrades.fill_upgrades.success", ((MutableComponent) world.player.receivedMessages.get(0)).getKey());
    }

    @Test
    void anUnpoweredGridGivesNothingAndCostsNothing() {
        WirelessAccessPointBlockEntity wap = world.wap(new BlockPos(40, 64, 40));
        world.stock(wap, TestFixtures.upgrades(Upgrade.SPEED, 1), 5);
        wap.getGrid().setPower(0);
        ItemStack bag = TestFixtures.bag();
        CardSlotBagItem.bindWirelessAccessPoint(bag, Level.f_46428_, wap.m_58899_());
        inv.f_35974_.set(0, TestFixtures.card());
        inv.f_35974_.set(1, TestFixtures.upgrades(Upgrade.SPEED, 2));
        inv.f_35974_.set(2, bag);

        deliver(InteractionHand.MAIN_HAND);

        assertEquals(2, installed(Upgrade.SPEED));
        assertEquals(5, wap.getGrid().getAvailableStacks().get(AEItemKey.of(TestFixtures.upgrades(Upgrade.SPEED, 1))));
    }

    @Test
    void withoutCardInHandNothingChanges() {
        inv.f_35974_.set(0, TestFixtures.upgrades(Upgrade.SPEED, 3));

        deliver(InteractionHand.MAIN_HAND);

        assertEquals(0, installed(Upgrade.SPEED));
        assertEquals(3, inv.f_35974_.get(0).m_41613_());
        assertTrue(world.player.receivedMessages.isEmpty());
    }
}
