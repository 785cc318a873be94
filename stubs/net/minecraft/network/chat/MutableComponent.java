// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.*;

public final class MutableComponent implements Component {
  private final String key;
  private final Object[] args;
  MutableComponent(String key, Object[] args) { this.key = key; this.args = args == null ? new Object[0] : args; }
  public String getKey() { return key; }
  public String m_130668_() {
    Object[] rendered = Arrays.stream(args).map(a -> a instanceof Component c ? c.m_130668_() : String.valueOf(a)).toArray();
    return key == null ? (String) rendered[0] : String.format(Language.m_128107_().m_6834_(key), rendered);
  }
  public String toString() { return m_130668_(); }
}
