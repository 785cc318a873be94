// Stand-in for Minecraft's Language: the loaded en_us translations (a missing key renders as itself).
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }
    public String m_6834_(String key) { return entries.getOrDefault(key, key); }
    public boolean m_6722_(String key) { return entries.containsKey(key); }
    public void load(Map<String, String> translations) { entries.putAll(translations); }
}
