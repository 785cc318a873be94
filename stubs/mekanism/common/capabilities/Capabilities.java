// Stand-in for Mekanism.
package mekanism.common.capabilities;

import mekanism.api.*;
import net.minecraftforge.common.capabilities.*;

public final class Capabilities {
  public static final Capability<IConfigCardAccess> CONFIG_CARD = new Capability<>("mekanism:config_card");
}
