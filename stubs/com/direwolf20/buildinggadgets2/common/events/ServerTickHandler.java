// Stand-in for Building Gadgets 2's ServerTickHandler: queued placements become render blocks, which turn into the real block a few ticks later.
package com.direwolf20.buildinggadgets2.common.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.direwolf20.buildinggadgets2.common.blockentities.RenderBlockBE;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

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
        @Override public RenderBlockBE m_142194_(BlockPos pos, BlockState state) { return RENDER_BLOCK_BE.m_155264_(pos, state); }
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
