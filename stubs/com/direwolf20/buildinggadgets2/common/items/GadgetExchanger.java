// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.common.items;

import net.minecraft.world.item.*;

public class GadgetExchanger extends Item {
  public GadgetExchanger() { super(new Properties().m_41487_(1)); }
}
