// Stand-in for AE2's PlayerSource.
package appeng.me.helpers;

import appeng.api.networking.security.*;
import java.util.*;
import net.minecraft.world.entity.player.*;

public class PlayerSource implements IActionSource {
  private final Player player;
  private final IActionHost via;
  public PlayerSource(Player player, IActionHost via) { this.player = player; this.via = via; }
  public Optional<Player> player() { return Optional.ofNullable(player); }
  public Optional<IActionHost> machine() { return Optional.ofNullable(via); }
}
