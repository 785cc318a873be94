// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos extends Vec3i {
  public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
  public BlockPos(int x, int y, int z) { super(x, y, z); }
  public long m_121878_() { return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (m_123342_() & 0xFFFL); }
  public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
  public BlockPos m_7949_() { return this; }
  public BlockPos m_121955_(Vec3i o) { return m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_()); }
  public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
}
