// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
  /**
   * Checks no characters, where Minecraft throws on invalid ones.
   */
  public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
  public static ResourceLocation m_135820_(String id) { return id == null || id.isEmpty() || id.indexOf(':') != id.lastIndexOf(':') ? null : new ResourceLocation(id); }
  public String toString() { return m_135827_ + ":" + m_135815_; }
}
