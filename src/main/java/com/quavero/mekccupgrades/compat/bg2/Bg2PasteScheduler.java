/*
 * Defers a Mekanism configuration-card paste until some ticks after a Building Gadgets 2 render
 * block sets its real block. enqueueAfterGadgetPlace takes the entry that Bg2PendingPlacement
 * registered for that position and rechecks the player's hands. It then schedules a Job in the
 * shared PENDING map, keyed by dimension and packed position. At each server tick end,
 * onServerTickEnd prunes stale placement entries, then tick runs every due job, pasting its stored
 * card copy onto the block entity now at that position.
 */
package com.quavero.mekccupgrades.compat.bg2;

import com.quavero.mekccupgrades.ConfigCardUpgradeHelper;
import com.quavero.mekccupgrades.compat.BuildingGadgets2Compat;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import mekanism.common.item.ItemConfigurationCard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 在 {@link com.direwolf20.buildinggadgets2.common.blockentities.RenderBlockBE#setRealBlock} 之后延迟应用配置卡。
 */
public final class Bg2PasteScheduler {

    /**
     * One deferred paste: where it goes, the game time at or after which it may run, who triggered
     * it, and the card copy to paste.
     */
    private record Job(
            ResourceKey<Level> dimension,
            BlockPos pos,
            long runAtGameTime,
            UUID playerId,
            ItemStack card) {
    }

    /**
     * Keyed by dimension id plus packed position, so there is at most one pending job per block.
     */
    private static final Map<String, Job> PENDING = new ConcurrentHashMap<>();

    private Bg2PasteScheduler() {}

    /**
     * Pruning the placement entries and running due jobs act on separate maps; both happen once
     * per server tick end.
     */
    public static void onServerTickEnd(MinecraftServer server) {
        Bg2PendingPlacement.pruneStale(server);
        tick(server);
    }

    /** 与 setRealBlock 同步调用（服务端逻辑线程）。 */
    public static void enqueueAfterGadgetPlace(ServerLevel level, BlockEntity tileHint, BlockState realBlock) {
        // Each check below returns silently and schedules nothing. The placement entry is consumed
        // once the position is known, even if a later player or hand check fails.
        if (!BuildingGadgets2Compat.isLoaded()) {
            return;
        }
        if (realBlock == null || realBlock.m_60795_()) {
            return;
        }

        BlockPos pos = tileHint == null ? null : tileHint.m_58899_();
        if (pos == null) {
            return;
        }

        // take removes the entry, so a second setRealBlock at the same position schedules nothing
        // unless a new registration happens first.
        Bg2PendingPlacement.Entry entry = Bg2PendingPlacement.take(level.m_46472_(), pos);
        if (entry == null) {
            return;
        }

        ServerPlayer player = level.m_7654_().m_6846_().m_11259_(entry.playerId());
        if (player == null) {
            return;
        }

        // The off-hand card is copied now, so later changes to the held card do not alter what
        // gets pasted.
        ItemStack card = player.m_21206_().m_41777_();
        if (!(card.m_41720_() instanceof ItemConfigurationCard)) {
            return;
        }
        if (!ConfigCardUpgradeHelper.isClearMode(card) && !ConfigCardUpgradeHelper.hasCardData(card)) {
            return;
        }
        ItemStack main = player.m_21205_();
        if (!BuildingGadgets2Compat.isPlacementGadgetStack(main)) {
            return;
        }

        // Exchange placements wait longer: at game time 1000 an exchange job runs at 1045 and a
        // plain build job at 1028.
        int delay = entry.exchange() ? 45 : 28;
        schedule(level, pos.m_7949_(), delay, player, card);
    }

    static void schedule(ServerLevel level, BlockPos worldPos, int delayTicks, ServerPlayer player, ItemStack configurationCardCopy) {
        if (!BuildingGadgets2Compat.isLoaded() || delayTicks <= 0) {
            return;
        }
        String k = key(level.m_46472_(), worldPos);
        long runAt = level.m_46467_() + delayTicks;
        ItemStack card = configurationCardCopy.m_41777_();
        Job job = new Job(level.m_46472_(), worldPos.m_7949_(), runAt, player.m_20148_(), card);
        // If a job already exists for the block, the later-running one wins with its own player
        // and card. For example, an existing job at 1045 and an incoming job at 1028 keeps 1045.
        PENDING.merge(k, job, (existing, incoming) -> existing.runAtGameTime >= incoming.runAtGameTime ? existing : incoming);
    }

    static void tick(MinecraftServer server) {
        if (PENDING.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, Job>> it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Job> e = it.next();
            Job job = e.getValue();
            // Jobs whose dimension is not currently loaded stay queued until it is.
            ServerLevel lvl = server.m_129880_(job.dimension());
            if (lvl == null) {
                continue;
            }
            if (lvl.m_46467_() < job.runAtGameTime) {
                continue;
            }
            // The job is removed before it runs, so it runs at most once even if the paste fails.
            it.remove();
            run(job, server, lvl);
        }
    }

    /**
     * The player must still be online and still hold a placement gadget in the main hand when the
     * job comes due, or the job is dropped.
     */
    private static void run(Job job, MinecraftServer server, ServerLevel level) {
        ServerPlayer player = server.m_6846_().m_11259_(job.playerId);
        ItemStack card = job.card;
        if (player == null || card.m_41619_() || !(card.m_41720_() instanceof ItemConfigurationCard)) {
            return;
        }
        ItemStack main = player.m_21205_();
        if (!BuildingGadgets2Compat.isPlacementGadgetStack(main)) {
            return;
        }
        BlockEntity tile = level.m_7702_(job.pos);
        if (tile == null) {
            return;
        }
        // Any throwable from the paste is swallowed, so one failing job cannot escape tick and
        // stop the remaining due jobs in this pass.
        try {
            ConfigCardUpgradeHelper.pasteCardToTarget(player, tile, Direction.UP, card, false);
        } catch (Throwable ignored) {
        }
    }

    private static String key(ResourceKey<Level> dim, BlockPos pos) {
        return dim.m_135782_() + "/" + pos.m_121878_();
    }
}
