// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> values = new LinkedHashMap<>();
  public int m_128451_(String k) { return values.get(k) instanceof Number n ? n.intValue() : 0; }
  public void m_128405_(String k, int v) { values.put(k, v); }
  public long m_128454_(String k) { return values.get(k) instanceof Number n ? n.longValue() : 0L; }
  public void m_128356_(String k, long v) { values.put(k, v); }
  public boolean m_128471_(String k) { return values.get(k) instanceof Number n && n.byteValue() != 0; }
  public void m_128379_(String k, boolean v) { values.put(k, (byte) (v ? 1 : 0)); }
  public String m_128461_(String k) { return values.get(k) instanceof String s ? s : ""; }
  public void m_128359_(String k, String v) { values.put(k, v); }
  public CompoundTag m_128469_(String k) { return values.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
  /**
   * Ignores the element type, where Minecraft returns an empty list when the stored list holds
   * another type.
   */
  public ListTag m_128437_(String k, int type) { return values.get(k) instanceof ListTag l ? l : new ListTag(); }
  public Tag m_128365_(String k, Tag v) { values.put(k, v); return v; }
  public boolean m_128425_(String k, int type) {
    Object v = values.get(k);
    // For type ids other than 9 and 10, any present value counts, while Minecraft matches the
    // stored tag's type.
    return type == f_178203_ ? v instanceof CompoundTag : type == f_178202_ ? v instanceof ListTag : v != null;
  }
  public void m_128473_(String k) { values.remove(k); }
  public boolean m_128456_() { return values.isEmpty(); }
  public CompoundTag m_6426_() {
    CompoundTag copy = new CompoundTag();
    values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
    return copy;
  }
  public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
  public int hashCode() { return values.hashCode(); }
}
