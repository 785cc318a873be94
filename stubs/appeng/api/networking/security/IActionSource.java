// Stand-in for AE2's IActionSource.
package appeng.api.networking.security;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;

public interface IActionSource {
    Optional<Player> player();

    Optional<IActionHost> machine();
}
