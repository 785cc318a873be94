// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.api.type.util.*;

public final class CuriosApi {
  private static final Map<LivingEntity, Map<String, ICurioStacksHandler>> INVENTORIES = new WeakHashMap<>();
  public static ICuriosHelper getCuriosHelper() {
    return entity -> LazyOptional.of(() -> (ICuriosItemHandler) () -> INVENTORIES.computeIfAbsent(entity, e -> new LinkedHashMap<>()));
  }
}
