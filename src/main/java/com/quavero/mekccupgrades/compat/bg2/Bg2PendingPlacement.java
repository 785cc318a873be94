/*
 * Records which player started a Building Gadgets 2 build or exchange at each dimension and block
 * position, so a later setRealBlock there can be matched to a configuration-card paste. register
 * and take share the ACTIVE map, keyed by dimension id and packed position. pruneStale drops
 * entries that were never taken. resolveQueuedWorld turns a queued state position and an anchor
 * into the world position that registering uses, reading the position field through reflection.
 */
package com.quavero.mekccupgrades.compat.bg2;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * 按 setRealBlock 将使用的世界坐标登记「待粘贴」项；由 Mixin 在 setRealBlock 之后取出并排队粘贴。
 */
public final class Bg2PendingPlacement {

    public record Entry(UUID playerId, boolean exchange, long createdGameTick) {
    }

    /**
     * One entry per position; a later register at the same position overwrites the earlier entry.
     */
    private static final Map<String, Entry> ACTIVE = new ConcurrentHashMap<>();

    private static volatile Field statePosPosField;

    private Bg2PendingPlacement() {}

    public static void register(ServerLevel level, BlockPos worldPosImmutable, UUID playerId, boolean exchangePhase) {
        ACTIVE.put(key(level.m_46472_(), worldPosImmutable), new Entry(playerId, exchangePhase, level.m_46467_()));
    }

    public static @Nullable Entry take(ResourceKey<Level> dimension, BlockPos worldPos) {
        return ACTIVE.remove(key(dimension, worldPos));
    }

    public static void pruneStale(MinecraftServer server) {
        long now = server.m_129783_().m_46467_();
        // Age is measured against the game time of server.m_129783_(). An entry created at 1000
        // survives at 1400 and is removed at 1401.
        ACTIVE.entrySet().removeIf(e -> now - e.getValue().createdGameTick() > 400L);
    }

    /**
     * 计算队列结束后 setRealBlock 的世界坐标；锚点为 (-999, -999, -999) 时直接使用存储坐标。
     */
    public static BlockPos resolveQueuedWorld(Object bg2StatePos, BlockPos anchor) throws ReflectiveOperationException {
        BlockPos stored = resolveStatePosition(bg2StatePos);
        if (isGadgetNullAnchor(anchor)) {
            return stored.m_7949_();
        }
        // The stored position is offset by the anchor: stored (1, 2, 3) with anchor (10, 64, -5)
        // gives (11, 66, -2).
        return stored.m_121955_(anchor).m_7949_();
    }

    private static boolean isGadgetNullAnchor(BlockPos anchor) {
        return anchor != null && anchor.m_123341_() == -999 && anchor.m_123342_() == -999 && anchor.m_123343_() == -999;
    }

    static BlockPos resolveStatePosition(Object bg2StatePos) throws ReflectiveOperationException {
        Field f = resolveStatePosField();
        BlockPos stored = (BlockPos) f.get(bg2StatePos);
        if (stored != null) {
            return stored;
        }
        // A null field yields the constant BlockPos.f_121853_, which is then still offset by the
        // anchor.
        return BlockPos.f_121853_;
    }

    private static Field resolveStatePosField() throws ClassNotFoundException, NoSuchFieldException {
        Field local = statePosPosField;
        // Double-checked locking on the volatile field looks the field up only once; later calls
        // reuse the cached Field.
        if (local == null) {
            synchronized (Bg2PendingPlacement.class) {
                local = statePosPosField;
                if (local == null) {
                    Class<?> clazz = Class.forName("com.direwolf20.buildinggadgets2.util.datatypes.StatePos");
                    statePosPosField = clazz.getField("pos");
                    local = statePosPosField;
                }
            }
        }
        return local;
    }

    private static String key(ResourceKey<Level> dimension, BlockPos pos) {
        return dimension.m_135782_() + "/" + pos.m_121878_();
    }
}
