/*
 * Counts and consumes materials across three sources in a fixed order: the player's inventory,
 * then card slot bags, then an AE2 grid reached through a bound wireless access point via
 * Ae2Reflection. Counting methods add the sources together, clamping the AE2 figure to int.
 * Consuming methods drain each source before moving to the next and report whether the full amount
 * was covered. findRequestsForMissing and openCraftingRequest turn shortfalls into request records
 * or an AE2 crafting screen.
 */
package com.quavero.mekccupgrades.compat.ae2;

import com.quavero.mekccupgrades.item.CardSlotBagItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * AE2 网络桥接：显式绑定 WAP 物料消耗与声明式请求。
 */
public final class Ae2MaterialBridge {

    private Ae2MaterialBridge() {}

    // ---- 可用性 ----

    public static boolean isAvailable() {
        return Ae2Reflection.isAvailable();
    }

    // ---- WAP 检测与 Grid ----

    public static boolean canBind(BlockEntity be) {
        return Ae2Reflection.isWirelessAccessPoint(be);
    }

    @Nullable
    public static Object getGrid(BlockEntity beWap) {
        return Ae2Reflection.getGridFromWirelessAccessPoint(beWap);
    }

    // ---- 物料可用性 ----

    public static int countAccessible(
            Inventory inv, ItemStack stack, @Nullable BlockEntity boundWap) {
        // m_150942_ against the requested stack is the match test for the inventory and the bags.
        // AE2's long count is clamped to Integer.MAX_VALUE before it is added.
        if (stack.m_41619_()) return 0;
        int total = countInPlayerInventory(inv, s -> ItemStack.m_150942_(s, stack));
        total += CardSlotBagItem.countStacksMatchingAllCardSlotBags(inv, s -> ItemStack.m_150942_(s, stack));
        if (boundWap != null) {
            Object grid = Ae2Reflection.getGridFromWirelessAccessPoint(boundWap);
            total += (int) Math.min(Integer.MAX_VALUE, Ae2Reflection.countAvailable(grid, stack));
        }
        return total;
    }

    public static boolean consumeAccessible(
            Player player, ItemStack stack, int count, @Nullable BlockEntity boundWap) {
        // An empty stack or a non-positive count counts as already satisfied. Example: 10
        // requested, 4 in the inventory, 3 in bags. The inventory gives 4, leaving 6; the bags
        // give min(6,3)=3, leaving 3; AE2 is then asked for 3. If AE2 extracts 2, remaining is 1
        // and the result is false. Removals already made are kept.
        if (stack.m_41619_() || count <= 0) return true;
        int remaining = removeFromPlayerInventory(
                player.m_150109_(), s -> ItemStack.m_150942_(s, stack), count);
        if (remaining > 0) {
            int fromBags = Math.min(remaining,
                    CardSlotBagItem.countStacksMatchingAllCardSlotBags(player.m_150109_(), s -> ItemStack.m_150942_(s, stack)));
            if (fromBags > 0) {
                CardSlotBagItem.consumeFromBags(player.m_150109_(), s -> ItemStack.m_150942_(s, stack), fromBags);
                remaining -= fromBags;
            }
        }
        if (remaining > 0 && boundWap != null) {
            long extracted = Ae2Reflection.extract(player, boundWap, stack, remaining);
            remaining -= (int) Math.min(Integer.MAX_VALUE, extracted);
        }
        player.m_150109_().m_6596_();
        return remaining <= 0;
    }

    public static int countAccessible(
            Inventory inv, Item item, @Nullable BlockEntity boundWap) {
        return countAccessible(inv, new ItemStack(item), boundWap);
    }

    /**
     * This is the local-only count: inventory plus bags, with no AE2.
     */
    public static int countAccessibleMatching(Inventory inv, Predicate<ItemStack> match) {
        return countInPlayerInventory(inv, match)
                + CardSlotBagItem.countStacksMatchingAllCardSlotBags(inv, match);
    }

    public static int countAccessibleMatching(
            Inventory inv, Predicate<ItemStack> match, @Nullable BlockEntity boundWap) {
        int local = countAccessibleMatching(inv, match);
        if (boundWap == null) return local;
        // 取注册表中第一个匹配的物品查询 AE2 网络，加到本地数量上
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ItemStack probe = new ItemStack(item);
            if (probe.m_41619_()) continue;
            if (!match.test(probe)) continue;
            Object grid = Ae2Reflection.getGridFromWirelessAccessPoint(boundWap);
            // Only the first matching item in registry order is counted on the grid, so other
            // items the predicate accepts add nothing from AE2. If no registered item matches, the
            // local count alone is returned.
            return local + (int) Math.min(Integer.MAX_VALUE, Ae2Reflection.countAvailable(grid, probe));
        }
        return local;
    }

    public static boolean consumeAccessibleMatching(
            Player player, Predicate<ItemStack> match, int count, @Nullable BlockEntity boundWap) {
        // The inventory and bag stages take any stack the predicate accepts, while the AE2 stage
        // draws a single item type.
        if (count <= 0) return true;
        int remaining = removeFromPlayerInventory(player.m_150109_(), match, count);
        if (remaining > 0) {
            int fromBags = Math.min(remaining,
                    CardSlotBagItem.countStacksMatchingAllCardSlotBags(player.m_150109_(), match));
            if (fromBags > 0) {
                CardSlotBagItem.consumeFromBags(player.m_150109_(), match, fromBags);
                remaining -= fromBags;
            }
        }
        if (remaining > 0 && boundWap != null) {
            // 仅从第一个匹配的注册物品提取剩余量
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                ItemStack probe = new ItemStack(item);
                if (probe.m_41619_()) continue;
                if (!match.test(probe)) continue;
                long extracted = Ae2Reflection.extract(player, boundWap, probe, remaining);
                remaining -= (int) Math.min(Integer.MAX_VALUE, extracted);
                // The loop stops after the first matching item whatever it extracted, so any
                // shortfall is not covered by other matching items on the grid.
                break;
            }
        }
        player.m_150109_().m_6596_();
        return remaining <= 0;
    }

    /**
     * 按 predicate 从 inv 优先消耗材料：先玩家物品栏 → 卡槽袋。
     * 返回遍历完 inv 后仍无法满足的剩余量。不触发 AE2。
     */
    public static int removeMatchingPreferred(
            Inventory inv, Predicate<ItemStack> match, int count) {
        // The shortfall itself is returned, and 0 means fully covered. m_6596_ is called on the
        // inventory even when nothing matched.
        int remaining = removeFromPlayerInventory(inv, match, count);
        if (remaining > 0) {
            int fromBags = Math.min(remaining, CardSlotBagItem.countStacksMatchingAllCardSlotBags(inv, match));
            if (fromBags > 0) {
                CardSlotBagItem.consumeFromBags(inv, match, fromBags);
                remaining -= fromBags;
            }
        }
        inv.m_6596_();
        return remaining;
    }

    // ---- 声明式请求 ----

    public static List<Ae2Request> findRequestsForMissing(
            Inventory inv, List<ItemStack> required,
            @Nullable BlockEntity boundWap) {
        List<Ae2Request> requests = new ArrayList<>();
        // A request is produced only when both an access point and its grid exist; otherwise the
        // list stays empty.
        if (boundWap == null) return requests;
        Object grid = Ae2Reflection.getGridFromWirelessAccessPoint(boundWap);
        if (grid == null) return requests;

        for (ItemStack stack : required) {
            if (stack.m_41619_()) continue;
            int localCount = countInPlayerInventory(inv, s -> ItemStack.m_150942_(s, stack))
                    + CardSlotBagItem.countStacksMatchingAllCardSlotBags(inv, s -> ItemStack.m_150942_(s, stack));
            // The required stack's count is the needed amount. Example: 64 needed and 40 held
            // locally gives 24 missing. If the grid holds at least 24 there is no request;
            // otherwise a request for all 24 is added with its craftable flag, not just the part
            // the grid lacks.
            int missingCount = stack.m_41613_() - localCount;
            if (missingCount <= 0) continue;

            long available = Ae2Reflection.countAvailable(grid, stack);
            if (available >= missingCount) continue;

            boolean craftable = Ae2Reflection.isCraftable(grid, stack);
            requests.add(new Ae2Request(stack.m_255036_(missingCount), missingCount, craftable));
        }
        return requests;
    }

    /**
     * 打开 AE2 合成请求界面。委托给 Ae2Reflection。
     */
    public static boolean openCraftingRequest(
            ServerPlayer player, @Nullable BlockEntity boundWap,
            ItemStack output, int quantity) {
        // False is returned without opening anything when there is no access point, a non-positive
        // quantity, no grid, or no craftable output on that grid.
        if (boundWap == null || quantity <= 0) return false;
        Object grid = Ae2Reflection.getGridFromWirelessAccessPoint(boundWap);
        if (grid == null || !Ae2Reflection.isCraftable(grid, output)) return false;
        return Ae2Reflection.openCraftAmount(player, boundWap, output, quantity);
    }

    // ---- 内部工具 ----

    private static int countInPlayerInventory(Inventory inv, Predicate<ItemStack> matcher) {
        int count = 0;
        // The method scans f_35974_ and then f_35976_, summing the counts of matching stacks that
        // are not m_41619_().
        for (var list : List.of(inv.f_35974_, inv.f_35976_)) {
            for (ItemStack s : list) {
                if (!s.m_41619_() && matcher.test(s)) count += s.m_41613_();
            }
        }
        return count;
    }

    private static int removeFromPlayerInventory(Inventory inv, Predicate<ItemStack> matcher, int count) {
        int remaining = count;
        for (var list : List.of(inv.f_35974_, inv.f_35976_)) {
            for (ItemStack s : list) {
                // Stacks are shrunk in place with m_41774_, starting with the earliest matching
                // ones, and the outer break skips the second list once the count is met. Example:
                // count 5 over matching stacks of 3 and 4 takes 3, then 2, and returns 0.
                if (remaining <= 0) break;
                if (!s.m_41619_() && matcher.test(s)) {
                    int take = Math.min(s.m_41613_(), remaining);
                    s.m_41774_(take);
                    remaining -= take;
                }
            }
            if (remaining <= 0) break;
        }
        return remaining;
    }
}
