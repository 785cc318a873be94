// Stand-in for Curios.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.*;
import top.theillusivec4.curios.api.type.capability.*;

public interface ICuriosHelper {
  LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity);
}
