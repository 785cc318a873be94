// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record MutableComponent(String getKey) implements Component {
}
