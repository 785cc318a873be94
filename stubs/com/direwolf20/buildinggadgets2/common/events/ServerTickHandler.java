// Stand-in for Building Gadgets 2's ServerTickHandler.
package com.direwolf20.buildinggadgets2.common.events;

import com.direwolf20.buildinggadgets2.common.blockentities.*;
import com.direwolf20.buildinggadgets2.util.datatypes.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;

public class ServerTickHandler {
    public static final int RENDER_TICKS = 10;
    private static final BlockEntityType<RenderBlockBE> RENDER_BLOCK_BE = new BlockEntityType<>((pos, state) -> new RenderBlockBE(ServerTickHandler.RENDER_BLOCK_BE, pos, state));
    private static final Block RENDER_BLOCK = new RenderBlock();
    private static final List<Queued> QUEUE = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, e -> { if (e.phase == TickEvent.Phase.START) tick(); });
    }

    private record Queued(BlockPos world, BlockState real, Level level, long placeAt) {}

    private static final class RenderBlock extends Block implements EntityBlock {
        public RenderBlockBE m_142194_(BlockPos pos, BlockState state) { return RENDER_BLOCK_BE.m_155264_(pos, state); }
    }

    public static void addToMap(UUID buildUUID, StatePos statePos, Level level, byte renderType, Player player, boolean neededItems, boolean returnItems, ItemStack gadget, ServerBuildList.BuildType buildType, boolean dropContents, BlockPos lookingAt) {
        boolean nullAnchor = lookingAt.m_123341_() == -999 && lookingAt.m_123342_() == -999 && lookingAt.m_123343_() == -999;
        BlockPos world = nullAnchor ? statePos.pos : statePos.pos.m_121955_(lookingAt);
        QUEUE.add(new Queued(world, statePos.state, level, level.m_46467_()));
    }

    private static void tick() {
        for (Iterator<Queued> it = QUEUE.iterator(); it.hasNext(); ) {
            Queued q = it.next();
            long now = q.level.m_46467_();
            if (now == q.placeAt) q.level.m_7731_(q.world, RENDER_BLOCK.m_49966_(), 3);
            if (now >= q.placeAt + RENDER_TICKS) {
                it.remove();
                if (q.level.m_7702_(q.world) instanceof RenderBlockBE render) render.setRealBlock(q.real);
            }
        }
    }
}
