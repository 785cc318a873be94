// Stand-in for AE2.
package appeng.me.helpers;

import appeng.api.networking.security.*;
import net.minecraft.world.entity.player.*;

public record PlayerSource(Player player, IActionHost via) implements IActionSource {
}
