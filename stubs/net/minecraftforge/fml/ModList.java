// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import java.util.concurrent.*;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  private final Set<String> loaded = new CopyOnWriteArraySet<>();
  public static ModList get() { return INSTANCE; }
  public boolean isLoaded(String modId) { return loaded.contains(modId); }
  /**
   * Not in Forge; replaces the whole list of loaded mod ids.
   */
  public void setLoadedMods(Collection<String> modIds) { loaded.clear(); loaded.addAll(modIds); }
}
