// Stand-in for Forge's mod loading: constructs the @Mod classes, fires registration and setup, starts a server.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import net.minecraft.server.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.*;

public final class FMLLoader {
  public static void load(String[] optionalMods) throws Exception {
    ClassLoader loader = FMLLoader.class.getClassLoader();
    Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
    Map<String, Class<?>> modClasses = new LinkedHashMap<>();
    try (var files = Files.walk(root)) {
      for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        if (!new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
        String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
        Class<?> c = Class.forName(name, false, loader);
        if (c.isAnnotationPresent(Mod.class)) modClasses.put(c.getAnnotation(Mod.class).value(), c);
      }
    }
    List<String> loaded = new ArrayList<>(List.of("forge", "minecraft"));
    // Names in optionalMods are only listed as loaded; no code for them is found or run.
    Arrays.stream(optionalMods).filter(m -> !m.isBlank()).forEach(loaded::add);
    loaded.addAll(modClasses.keySet());
    ModList.get().setLoadedMods(loaded);
    for (var mod : modClasses.entrySet()) {
      mod.getValue().getConstructor().newInstance();
      System.out.println("[launcher] constructed mod " + mod.getKey() + " (" + mod.getValue().getName() + ")");
    }
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    // Posts each event in turn on this thread; FML sends setup events to mods in parallel.
    for (ForgeRegistry<?> registry : ForgeRegistry.all()) modBus.post(new RegisterEvent(registry.getRegistryKey()));
    modBus.post(new RegisterKeyMappingsEvent());
    modBus.post(new FMLCommonSetupEvent());
    modBus.post(new FMLClientSetupEvent());
    MinecraftServer server = new MinecraftServer();
    ServerLifecycleHooks.setCurrentServer(server);
    server.m_5705_(() -> true);
  }
}
