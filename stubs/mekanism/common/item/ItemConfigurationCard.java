// Stand-in for Mekanism's ItemConfigurationCard.
package mekanism.common.item;

import mekanism.api.*;
import mekanism.common.capabilities.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;

public class ItemConfigurationCard extends Item {
    public ItemConfigurationCard(Properties properties) { super(properties); }

    public static boolean hasData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128469_("mekData").m_128425_("data", 10);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        BlockEntity tile = context.m_43725_().m_7702_(context.m_8083_());
        IConfigCardAccess access = tile == null ? null : tile.getCapability(Capabilities.CONFIG_CARD, context.m_43719_()).orElse(null);
        if (player == null || access == null) return InteractionResult.PASS;
        if (context.m_43725_().m_5776_()) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        if (player.m_6144_()) {
            CompoundTag data = access.getConfigurationData(player);
            data.m_128359_("dataType", String.valueOf(BlockEntityType.m_58954_(access.getConfigurationDataType())));
            CompoundTag mekData = stack.m_41784_().m_128469_("mekData");
            mekData.m_128365_("data", data);
            stack.m_41784_().m_128365_("mekData", mekData);
            player.m_213846_(Component.m_237115_("tooltip.mekanism.configuration_card.got"));
            return InteractionResult.SUCCESS;
        }
        if (!hasData(stack)) return InteractionResult.PASS;
        CompoundTag data = stack.m_41783_().m_128469_("mekData").m_128469_("data");
        ResourceLocation typeId = ResourceLocation.m_135820_(data.m_128461_("dataType"));
        BlockEntityType<?> stored = typeId == null ? null : ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(typeId);
        if (stored == null) return InteractionResult.PASS;
        if (!access.isConfigurationDataCompatible(stored)) {
            player.m_213846_(Component.m_237115_("tooltip.mekanism.configuration_card.invalid"));
            return InteractionResult.FAIL;
        }
        access.setConfigurationData(player, data.m_6426_());
        access.configurationDataSet();
        player.m_213846_(Component.m_237115_("tooltip.mekanism.configuration_card.set"));
        return InteractionResult.SUCCESS;
    }
}
