/*
 * Container menu for a held bag: it copies the bag's stacks into a container whose every change
 * rewrites the bag's NBT, lays them out as 18 Mekanism virtual slots, then adds the 36 player
 * inventory slots. It stays open only while that exact stack stays in a hand.
 */
package com.quavero.mekccupgrades.menu;

import com.quavero.mekccupgrades.item.CardSlotBagItem;
import com.quavero.mekccupgrades.registration.ModMenuTypes;

import java.util.ArrayList;
import java.util.List;

import mekanism.common.inventory.container.slot.VirtualInventoryContainerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * 卡槽袋菜单：袋子槽位为 Mekanism 虚拟槽位，内容随每次改动写回袋子的 NBT；其后为玩家物品栏。
 */
public class CardSlotBagMenu extends AbstractContainerMenu {

    /**
     * The held stack itself; writes go to it, and stillValid compares against it by identity.
     */
    private final ItemStack bag;

    public CardSlotBagMenu(int containerId, Inventory inv, InteractionHand hand) {
        super(ModMenuTypes.CARD_SLOT_BAG.get(), containerId);
        // Resolved from the hand on both sides, so the server and client menus each point at their
        // own held stack.
        this.bag = inv.f_35978_.m_21120_(hand);
        // Loaded through the constructor, so opening the menu writes nothing back to the bag.
        SimpleContainer contents = new SimpleContainer(CardSlotBagItem.getContents(bag).toArray(new ItemStack[0])) {
            @Override
            public void m_6596_() {
                List<ItemStack> stacks = new ArrayList<>();
                for (int i = 0; i < m_6643_(); i++) {
                    stacks.add(m_8020_(i));
                }
                CardSlotBagItem.setContents(bag, stacks);
            }
        };
        for (int i = 0; i < contents.m_6643_(); i++) {
            // Bag slots 0 to 17 fill two rows of nine from (8, 18); slot 9 lands at (8, 36).
            m_38897_(new VirtualInventoryContainerSlot(contents, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        // Menu indices 18 to 53 are the player's inventory slots 0 to 35; slot 9 sits at y 84 and
        // slot 35 at y 120.
        for (int i = 0; i < 36; i++) {
            // Hotbar (0-8) below the three main rows.
            m_38897_(new Slot(inv, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    public static CardSlotBagMenu fromNetwork(int containerId, Inventory inv, FriendlyByteBuf buf) {
        return new CardSlotBagMenu(containerId, inv, buf.m_130066_(InteractionHand.class));
    }

    /** Shift-click moves nothing. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /** Valid while the same bag stack is still held. */
    @Override
    public boolean m_6875_(Player player) {
        // Moving the bag out of both hands closes the menu.
        return player.m_21205_() == bag || player.m_21206_() == bag;
    }
}
