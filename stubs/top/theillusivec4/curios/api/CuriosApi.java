// Stand-in for Curios' CuriosApi (nobody wears curios here).
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraftforge.common.util.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.util.*;

public final class CuriosApi {
  public static ICuriosHelper getCuriosHelper() {
    return entity -> LazyOptional.of(() -> (ICuriosItemHandler) Map::of);
  }
}
