// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.api.type.util.*;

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
            public int getSlots() { return stacks.length; }
            public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
            public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
        };
        INVENTORIES.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(identifier, () -> handler);
        return handler;
    }
}
