// Stand-in for AE2's PlayerSource.
package appeng.me.helpers;

import java.util.Optional;

import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.IActionSource;

import net.minecraft.world.entity.player.Player;

public class PlayerSource implements IActionSource {
    private final Player player;
    private final IActionHost via;

    public PlayerSource(Player player, IActionHost via) { this.player = player; this.via = via; }
    @Override public Optional<Player> player() { return Optional.ofNullable(player); }
    @Override public Optional<IActionHost> machine() { return Optional.ofNullable(via); }
}
