package com.quavero.mekccupgrades.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavero.mekccupgrades.TestFixtures;
import com.quavero.mekccupgrades.item.CardSlotBagItem;

import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import mekanism.api.Upgrade;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class FillSupportedUpgradesPacketTest {
    private final TestFixtures world = new TestFixtures();
    private final BlockPos machinePos = new BlockPos(1, 64, 0);

    private void deliver(InteractionHand hand) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        FillSupportedUpgradesPacket.encode(new FillSupportedUpgradesPacket(machinePos, Direction.NORTH, hand), buf);
        FillSupportedUpgradesPacket decoded = FillSupportedUpgradesPacket.decode(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(world.player, world.server);
        FillSupportedUpgradesPacket.handle(decoded, () -> context);
        assertTrue(context.getPacketHandled());
        world.server.m_5705_(() -> true);
    }

    @Test
    void fillsFromInventoryThenBagThenBoundGrid() {
        TileEntityMekanism machine = world.machine(machinePos);
        WirelessAccessPointBlockEntity wap = world.wap(new BlockPos(40, 64, 40));
        wap.getGrid().insert(AEItemKey.of(TestFixtures.upgrades(Upgrade.SPEED, 1)), 5, Actionable.MODULATE, null);
        wap.getGrid().insert(AEItemKey.of(TestFixtures.upgrades(Upgrade.ENERGY, 1)), 3, Actionable.MODULATE, null);
        ItemStack bag = TestFixtures.bag();
        CardSlotBagItem.setContents(bag, List.of(TestFixtures.upgrades(Upgrade.SPEED, 4), TestFixtures.upgrades(Upgrade.ENERGY, 2)));
        CardSlotBagItem.bindWirelessAccessPoint(bag, Level.f_46428_, wap.m_58899_());
        var inv = world.player.m_150109_();
        inv.f_35976_.set(0, TestFixtures.card());
        inv.f_35974_.set(3, TestFixtures.upgrades(Upgrade.SPEED, 3));
        inv.f_35974_.set(5, bag);

        deliver(InteractionHand.OFF_HAND);

        assertEquals(8, machine.getComponent().getUpgrades(Upgrade.SPEED));
        assertEquals(5, machine.getComponent().getUpgrades(Upgrade.ENERGY));
        assertEquals(0, machine.getComponent().getUpgrades(Upgrade.MUFFLING));
        assertTrue(inv.f_35974_.get(3).m_41619_());
        assertTrue(CardSlotBagItem.getContents(bag).stream().allMatch(ItemStack::m_41619_));
        assertEquals(4, wap.getGrid().getAvailableStacks().get(AEItemKey.of(TestFixtures.upgrades(Upgrade.SPEED, 1))));
        assertEquals(0, wap.getGrid().getAvailableStacks().get(AEItemKey.of(TestFixtures.upgrades(Upgrade.ENERGY, 1))));
        assertEquals(List.of("message.mekccupgrades.fill_upgrades.success"), world.player.receivedMessages.stream().map(c -> ((net.minecraft.network.chat.MutableComponent) c).getKey()).toList());
    }

    @Test
    void withoutCardInHandNothingChanges() {
        TileEntityMekanism machine = world.machine(machinePos);
        world.player.m_150109_().f_35974_.set(0, TestFixtures.upgrades(Upgrade.SPEED, 3));

        deliver(InteractionHand.MAIN_HAND);

        assertEquals(0, machine.getComponent().getUpgrades(Upgrade.SPEED));
        assertEquals(3, world.player.m_150109_().f_35974_.get(0).m_41613_());
        assertTrue(world.player.receivedMessages.isEmpty());
    }
}
