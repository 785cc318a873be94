// Stand-in for Curios' CuriosApi: each living entity's curio slots, kept by the host.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
    private static final Map<LivingEntity, Map<String, ICurioStacksHandler>> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {}

    public static ICuriosHelper getCuriosHelper() {
        return entity -> LazyOptional.of(() -> (ICuriosItemHandler) () -> INVENTORIES.computeIfAbsent(entity, e -> new LinkedHashMap<>()));
    }

    public static IDynamicStackHandler addSlots(LivingEntity entity, String identifier, int size) {
        ItemStack[] stacks = new ItemStack[size];
        java.util.Arrays.fill(stacks, ItemStack.f_41583_);
        IDynamicStackHandler handler = new IDynamicStackHandler() {
            @Override public int getSlots() { return stacks.length; }
            @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
            @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
        };
        INVENTORIES.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(identifier, () -> handler);
        return handler;
    }
}
