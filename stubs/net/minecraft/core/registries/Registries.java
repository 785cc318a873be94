// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Registries {
  public static final ResourceKey<CreativeModeTab> f_279569_ = ResourceKey.m_135785_(null, new ResourceLocation("creative_mode_tab"));
  public static final ResourceKey<Level> f_256858_ = ResourceKey.m_135785_(null, new ResourceLocation("dimension"));
}
