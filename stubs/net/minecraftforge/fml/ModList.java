// Stand-in for Forge's ModList: the ids of the mods the launcher counts as loaded.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new CopyOnWriteArraySet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
    public void setLoadedMods(Collection<String> modIds) { loaded.clear(); loaded.addAll(modIds); }
}
