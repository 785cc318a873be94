// Stand-in for Minecraft: the crosshair on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Direction m_82434_, BlockPos m_82425_) implements HitResult {
  public Type m_6662_() { return Type.BLOCK; }
}
