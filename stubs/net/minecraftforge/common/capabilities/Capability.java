// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
  private final String name;
  public Capability(String name) { this.name = name; }
}
