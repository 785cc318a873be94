package com.quavero.mekccupgrades;

import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.registration.ModItems;

import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.stacks.AEItemKey;
import appeng.blockentity.networking.WirelessAccessPointBlockEntity;
import mekanism.api.Upgrade;
import mekanism.common.registries.MekanismBlocks;
import mekanism.common.registries.MekanismItems;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.UpgradeUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** A server with one player in the overworld; outside the launcher, registers the mod's items once. */
public final class TestFixtures {
    static {
        if (!ModItems.CARD_SLOT_BAG.isPresent()) {
            IEventBus bus = BusBuilder.builder();
            ModItems.ITEMS.register(bus);
            bus.post(new RegisterEvent(ForgeRegistries.ITEMS.getRegistryKey()));
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = new ServerPlayer(level);

    public TestFixtures() {
        ModList.get().setLoadedMods(List.of("mekanism", "ae2"));
        server.m_6846_().placeNewPlayer(player);
        player.m_6034_(0.5, 64, 0.5);
    }

    public TileEntityMekanism machine(BlockPos pos) {
        level.m_7731_(pos, MekanismBlocks.ENRICHMENT_CHAMBER.m_49966_(), 3);
        return (TileEntityMekanism) level.m_7702_(pos);
    }

    public WirelessAccessPointBlockEntity wap(BlockPos pos) {
        WirelessAccessPointBlockEntity wap = new WirelessAccessPointBlockEntity(pos, new BlockState(null));
        level.m_151523_(wap);
        return wap;
    }

    public static ItemStack card() {
        return new ItemStack(MekanismItems.CONFIGURATION_CARD.get());
    }

    public static ItemStack upgrades(Upgrade type, int count) {
        return UpgradeUtils.getStack(type, count);
    }

    public static ItemStack bag(ItemStack... contents) {
        ItemStack bag = new ItemStack(ModItems.CARD_SLOT_BAG.get());
        CardSlotBagItem.setContents(bag, List.of(contents));
        return bag;
    }

    public void stock(WirelessAccessPointBlockEntity wap, ItemStack stack, long amount) {
        wap.getGrid().insert(AEItemKey.of(stack), amount, Actionable.MODULATE, null);
    }
}
