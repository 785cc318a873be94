/*
 * After a Building Gadgets 2 render block sets its real block, passes the server-side level, a
 * block entity at that position and the new state to Bg2PasteScheduler.enqueueAfterGadgetPlace.
 * That method decides whether a card paste is scheduled.
 */
package com.quavero.mekccupgrades.mixin.compat.bg2;

import com.direwolf20.buildinggadgets2.common.blockentities.RenderBlockBE;
import com.quavero.mekccupgrades.compat.bg2.Bg2PasteScheduler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** 与 {@link Bg2PasteScheduler} 联合：setRealBlock 后排队一次粘贴配置卡（主手 BG2 + 副手配置卡）。 */
@Mixin(value = RenderBlockBE.class, remap = false)
abstract class Bg2RenderBlockBeMixin {

    @Inject(method = "setRealBlock", at = @At("TAIL"))
    private void mekcc$configCardAfterGadgetPlace(BlockState realBlock, CallbackInfo ci) {
        BlockEntity self = (BlockEntity) (Object) this;
        if (self == null || self.m_58904_() == null || self.m_58904_().m_5776_()) {
            return;
        }
        if (!(self.m_58904_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // The block entity currently at this position is passed when there is one, otherwise this
        // one. enqueueAfterGadgetPlace uses it only for its position.
        BlockEntity refreshed = serverLevel.m_7702_(self.m_58899_());
        Bg2PasteScheduler.enqueueAfterGadgetPlace(serverLevel, refreshed != null ? refreshed : self, realBlock);
    }
}
