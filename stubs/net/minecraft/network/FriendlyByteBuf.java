// Stand-in for Minecraft's FriendlyByteBuf over a growable byte array.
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
  public FriendlyByteBuf m_130130_(int v) {
    while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
    return writeByte(v);
  }
  public int m_130242_() {
    int v = 0, shift = 0;
    byte b;
    do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0 && shift < 35);
    return v;
  }
  public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }
  public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }
  public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
  public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
}
