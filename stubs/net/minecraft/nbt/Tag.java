// Stand-in for Minecraft.
package net.minecraft.nbt;

public interface Tag {
  int f_178202_ = 9;
  int f_178203_ = 10;
  Tag m_6426_();
}
