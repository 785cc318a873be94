// Stand-in for the game's launcher: applies the mixins, then loads the game in a transforming class loader.
package launcher;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class Launcher {
  private static IMixinTransformer transformer;
  private static IConsumer<MixinEnvironment.Phase> phaseConsumer;
  private static ClassLoader loader;
  public static void main(String[] args) throws Throwable {
    start(System.getProperty("launcher.mods", "mekanism,ae2,ae2wtlib,curios,buildinggadgets2").split(","));
    if (args.length > 0) run(args[0]);
  }
  /** The mixin environment is set up once per JVM, the game loaded anew each time. */
  public static synchronized void start(String... optionalMods) throws Exception {
    if (transformer == null) {
      MixinBootstrap.init();
      for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
        try (InputStream in = url.openStream()) {
          String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
          if (configs != null) for (String c : configs.split(",")) Mixins.addConfiguration(c.trim());
        }
      }
      // The side is always CLIENT here, where a real launch sets it from the distribution it runs
      // on.
      MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
      phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
    }
    loader = new TransformingLoader(Launcher.class.getClassLoader());
    loader.loadClass("net.minecraftforge.fml.loading.FMLLoader").getMethod("load", String[].class).invoke(null, (Object) optionalMods);
  }
  /** Runs a class's main inside the loaded game. */
  public static void run(String className, String... args) throws Throwable {
    try {
      loader.loadClass(className).getMethod("main", String[].class).invoke(null, (Object) args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause();
    }
  }
  private static byte[] read(ClassLoader parent, String name) throws ClassNotFoundException {
    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      return in.readAllBytes();
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }
  static final class TransformingLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.", "org.spongepowered.", "launcher."};
    TransformingLoader(ClassLoader parent) { super(parent); }
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      synchronized (getClassLoadingLock(name)) {
        if (Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith)) return super.loadClass(name, resolve);
        Class<?> c = findLoadedClass(name);
        if (c == null) {
          byte[] in = read(getParent(), name);
          byte[] out = transformer.transformClassBytes(name, name, in);
          if (!Arrays.equals(in, out)) System.out.println("[launcher] mixins applied to " + name);
          c = defineClass(name, out, 0, out.length);
        }
        if (resolve) resolveClass(c);
        return c;
      }
    }
  }
  public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Launcher.class.getClassLoader().getResourceAsStream(name); }
    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public void offer(IMixinInternal internal) {
      if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
      super.offer(internal);
    }
    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> consumer) {
      super.wire(phase, consumer);
      phaseConsumer = consumer;
    }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Launcher.class.getClassLoader()); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
      ClassNode node = new ClassNode();
      new ClassReader(read(Launcher.class.getClassLoader(), name.replace('/', '.'))).accept(node, flags);
      return node;
    }
  }
  public static final class Properties implements IGlobalPropertyService {
    private final Map<IPropertyKey, Object> values = new HashMap<>();
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
    public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(values.getOrDefault(key, defaultValue)); }
    private record Key(String name) implements IPropertyKey {}
  }
}
