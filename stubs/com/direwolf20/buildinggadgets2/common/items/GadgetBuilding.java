// Stand-in for Building Gadgets 2.
package com.direwolf20.buildinggadgets2.common.items;

import net.minecraft.world.item.*;

public class GadgetBuilding extends Item {
  public GadgetBuilding() { super(new Properties().m_41487_(1)); }
}
