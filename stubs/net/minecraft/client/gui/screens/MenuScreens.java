// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
  public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }
  @SuppressWarnings("unchecked")
  public static <M extends AbstractContainerMenu> AbstractContainerScreen<M> create(M menu, Inventory inv, Component title) {
    ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(menu.m_6772_());
    return factory == null ? null : factory.m_96214_(menu, inv, title);
  }
  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
    U m_96214_(T menu, Inventory inv, Component title);
  }
}
