// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterKeyMappingsEvent extends Event {
  /**
   * Ignores the key, while Forge adds it to the game's key bindings.
   */
  public void register(KeyMapping key) {}
}
