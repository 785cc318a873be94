/*
 * Carries a client request to fill a machine's supported upgrade slots from a held configuration
 * card, and carries it out on the server. The position, side and hand are written and read back in
 * that order. The handler then queues work that checks the sender, the held item and the player's
 * reach before passing the block entity to ConfigCardUpgradeHelper.
 */
package com.quavero.mekccupgrades.network;

import com.quavero.mekccupgrades.ConfigCardUpgradeHelper;

import java.util.function.Supplier;

import mekanism.common.item.ItemConfigurationCard;
import mekanism.common.tile.interfaces.IUpgradeTile;
import mekanism.common.util.WorldUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public record FillSupportedUpgradesPacket(BlockPos pos, Direction side, InteractionHand hand) {

    /**
     * The write order here must match the read order in decode, or every later field is read from
     * the wrong bytes.
     */
    public static void encode(FillSupportedUpgradesPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.m_130068_(packet.side);
        buffer.m_130068_(packet.hand);
    }

    public static FillSupportedUpgradesPacket decode(FriendlyByteBuf buffer) {
        return new FillSupportedUpgradesPacket(buffer.m_130135_(), buffer.m_130066_(Direction.class), buffer.m_130066_(InteractionHand.class));
    }

    public static void handle(FillSupportedUpgradesPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued work runs later on the server's main thread rather than the network thread, so it
        // can touch the world.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // No sender means the packet did not come from a connected player, so there is nothing
            // to act on.
            if (player == null) {
                return;
            }

            ItemStack stack = player.m_21120_(packet.hand);
            if (!(stack.m_41720_() instanceof ItemConfigurationCard)) {
                return;
            }

            // Positions beyond the player's reach, plus 1.5 blocks of padding, are ignored.
            if (!player.canReach(packet.pos, 1.5)) {
                return;
            }

            BlockEntity tile = WorldUtils.getTileEntity(player.m_9236_(), packet.pos);
            if (tile instanceof IUpgradeTile upgradeTile && upgradeTile.supportsUpgrades()) {
                boolean changed = ConfigCardUpgradeHelper.fillSupportedUpgrades(player, upgradeTile);
                // Feedback is sent only when the helper reports that something was filled.
                if (changed) {
                    player.m_213846_(Component.m_237115_("message.mekccupgrades.fill_upgrades.success"));
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
