// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.common.events;

import com.direwolf20.buildinggadgets2.common.blockentities.*;
import com.direwolf20.buildinggadgets2.util.datatypes.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class ServerTickHandler {
  private static final BlockEntityType<RenderBlockBE> RENDER_BLOCK = new BlockEntityType<>((pos, state) -> null);
  public static void addToMap(UUID buildUUID, StatePos statePos, Level level, byte renderType, Player player, boolean neededItems, boolean returnItems, ItemStack gadget, ServerBuildList.BuildType buildType, boolean dropContents, BlockPos lookingAt) {
    boolean nullAnchor = lookingAt.m_123341_() == -999 && lookingAt.m_123342_() == -999 && lookingAt.m_123343_() == -999;
    RenderBlockBE render = new RenderBlockBE(RENDER_BLOCK, nullAnchor ? statePos.pos : statePos.pos.m_121955_(lookingAt), statePos.state);
    level.m_151523_(render);
    // The real block is set on the next server task, not after the timed render-block animation
    // that Building Gadgets 2 runs over ticks.
    level.m_7654_().execute(() -> render.setRealBlock(statePos.state));
  }
}
