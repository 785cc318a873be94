// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {
  static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
  static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key); }
  /**
   * Keeps no text, unlike Minecraft's literal component.
   */
  static MutableComponent m_237113_(String text) { return new MutableComponent(null); }
}
