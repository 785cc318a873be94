// Stand-in for Minecraft.
package net.minecraft.network.chat;

public final class MutableComponent implements Component {
  private final String key;
  MutableComponent(String key) { this.key = key; }
  public String getKey() { return key; }
}
