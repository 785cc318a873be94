// Stand-in for Mekanism's Capabilities.
package mekanism.common.capabilities;

import mekanism.api.IConfigCardAccess;

import net.minecraftforge.common.capabilities.Capability;

public final class Capabilities {
    public static final Capability<IConfigCardAccess> CONFIG_CARD = new Capability<>("mekanism:config_card");

    private Capabilities() {}
}
