/*
 * Runs at the end of Building Gadgets 2's addToMap and registers the queued block's world position
 * in Bg2PendingPlacement when a configuration-card paste should follow. Registration happens only
 * on a server level with a server player. The main-hand stack must be a placement gadget matching
 * the gadget stack passed to addToMap. The off hand must hold a configuration card in clear mode
 * or carrying data. Only BUILD and EXCHANGE build types qualify.
 */
package com.quavero.mekccupgrades.mixin.compat.bg2;

import com.direwolf20.buildinggadgets2.common.events.ServerTickHandler;
import com.quavero.mekccupgrades.ConfigCardUpgradeHelper;
import com.quavero.mekccupgrades.compat.BuildingGadgets2Compat;
import com.quavero.mekccupgrades.compat.bg2.Bg2PendingPlacement;

import java.util.UUID;

import mekanism.common.item.ItemConfigurationCard;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在 BG2 {@link ServerTickHandler#addToMap} 末尾登记需要配置卡粘贴的放置坐标。
 */
@Mixin(value = ServerTickHandler.class, remap = false)
abstract class Bg2AddToMapMixin {

    /**
     * The full descriptor pins the exact addToMap overload this injection targets.
     */
    private static final String SIG = "(Ljava/util/UUID;Lcom/direwolf20/buildinggadgets2/util/datatypes/StatePos;Lnet/minecraft/world/level/Level;BLnet/minecraft/world/entity/player/Player;ZZLnet/minecraft/world/item/ItemStack;Lcom/direwolf20/buildinggadgets2/common/events/ServerBuildList$BuildType;ZLnet/minecraft/core/BlockPos;)V";

    @Inject(method = "addToMap" + SIG, at = @At("TAIL"))
    private static void mekcc$rememberPendingCardPaste(UUID ignoredBuildUuid, @Coerce Object statePos, Level level, byte rb,
            Player player, boolean needItems, boolean returnItems, ItemStack gadgetStack, @Coerce Object buildTypeEnum,
            boolean dropContents, BlockPos anchor, CallbackInfo ci) {
        if (!BuildingGadgets2Compat.isLoaded() || statePos == null || level.m_5776_() || gadgetStack == null) {
            return;
        }
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        ItemStack heldMain = serverPlayer.m_21205_();
        // The held main-hand stack is compared with gadgetStack by ItemStack.m_41656_, so an
        // addToMap call for a different gadget stack registers nothing.
        if (!BuildingGadgets2Compat.isPlacementGadgetStack(heldMain)
                || !ItemStack.m_41656_(heldMain, gadgetStack)) {
            return;
        }

        ItemStack off = serverPlayer.m_21206_();
        if (!(off.m_41720_() instanceof ItemConfigurationCard)) {
            return;
        }
        if (!ConfigCardUpgradeHelper.isClearMode(off) && !ConfigCardUpgradeHelper.hasCardData(off)) {
            return;
        }

        // The mode is read by enum constant name; a non-enum value becomes the empty string and is
        // rejected.
        String mode = buildTypeEnum instanceof Enum<?> be ? be.name() : "";
        if (!"BUILD".equals(mode) && !"EXCHANGE".equals(mode)) {
            return;
        }

        // A reflection failure while reading the state's position leaves nothing registered and
        // does not propagate into addToMap.
        try {
            BlockPos world = Bg2PendingPlacement.resolveQueuedWorld(statePos, anchor);
            // The exchange flag is what later selects the longer paste delay in Bg2PasteScheduler.
            Bg2PendingPlacement.register(serverLevel, world, serverPlayer.m_20148_(), "EXCHANGE".equals(mode));
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
