// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
  private byte[] data = new byte[32];
  private int writer, reader;
  public FriendlyByteBuf writeByte(int b) {
    if (writer == data.length) data = Arrays.copyOf(data, writer * 2);
    data[writer++] = (byte) b;
    return this;
  }
  public byte readByte() {
    if (reader >= writer) throw new IndexOutOfBoundsException("readerIndex " + reader + " exceeds writerIndex " + writer);
    return data[reader++];
  }
  public FriendlyByteBuf writeLong(long v) { for (int s = 56; s >= 0; s -= 8) writeByte((int) (v >>> s)); return this; }
  public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | (readByte() & 0xFF); return v; }
  public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }
  public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }
  /**
   * Writes the ordinal as one signed byte where Minecraft writes a VarInt, so only ordinals 0 to
   * 127 read back correctly.
   */
  public FriendlyByteBuf m_130068_(Enum<?> e) { return writeByte(e.ordinal()); }
  public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readByte()]; }
}
