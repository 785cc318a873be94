// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) { this.key = key; this.args = args == null ? new Object[0] : args; }
    public String getKey() { return key; }
    @Override public String m_130668_() {
        Object[] rendered = Arrays.stream(args).map(a -> a instanceof Component c ? c.m_130668_() : String.valueOf(a)).toArray();
        return key == null ? (String) rendered[0] : String.format(Language.m_128107_().m_6834_(key), rendered);
    }
    @Override public String toString() { return m_130668_(); }
}
