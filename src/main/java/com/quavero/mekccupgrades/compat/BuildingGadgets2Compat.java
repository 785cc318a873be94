/*
 * Optional Building Gadgets 2 support that recognises gadget items by the simple class name of a
 * stack's item, without referencing that mod's classes. isLoaded asks the Forge mod list about the
 * mod id.
 */
package com.quavero.mekccupgrades.compat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

/**
 * Building Gadgets 2 兼容：识别建筑/交换/剪贴等放置工具。
 */
public final class BuildingGadgets2Compat {

    private static final String MOD_ID = "buildinggadgets2";

    private BuildingGadgets2Compat() {
    }

    public static boolean isLoaded() {
        return ModList.get().isLoaded(MOD_ID);
    }

    /** 物品为 BG2 放置/复制/交换等 Gadget 类（按类名判断）。 */
    public static boolean isPlacementGadgetStack(@Nullable ItemStack stack) {
        // Null and m_41619_() stacks are rejected before the item's class is read.
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        // Only exact simple names match, so a subclass with any other name returns false.
        return switch (stack.m_41720_().getClass().getSimpleName()) {
            case "GadgetBuilding", "GadgetExchanger", "GadgetCopyPaste", "GadgetCutPaste" -> true;
            default -> false;
        };
    }

    /** 主手为放置 Gadget 且与给定物品为同一物品。 */
    public static boolean gadgetMatchesHeldMainHand(Player player, ItemStack gadgetStackFromBuildList) {
        ItemStack held = player.m_21205_();
        // The held stack must itself be one of the four gadgets before m_41656_ compares it with
        // the given stack.
        return isPlacementGadgetStack(held) && ItemStack.m_41656_(held, gadgetStackFromBuildList);
    }
}
