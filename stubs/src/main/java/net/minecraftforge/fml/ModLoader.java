// Stand-in for Forge's ModLoader, for running the mod here.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads every mod whose META-INF/mods.toml is on the class path, once per JVM: constructs its
 * {@code @Mod} class, registers its event subscribers for the side loaded, fills the registries,
 * then posts the setup events.
 */
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"");
    private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.");
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final List<Object> MODS = new ArrayList<>();
    private static Dist side;

    private ModLoader() {
    }

    public static synchronized void load(Dist dist) {
        if (side != null) {
            if (side != dist) throw new IllegalStateException("Mods are already loaded on the " + side + " side");
            return;
        }
        side = dist;
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<Class<?>> classes = scan(toml);
                Matcher matcher = MOD_ID.matcher(text);
                // Unlike FML, which reads only the [[mods]] entries of the TOML, this matches
                // every modId line in the file, dependency entries included, and leaves out only
                // forge and minecraft.
                while (matcher.find()) {
                    if (!matcher.group(1).equals("forge") && !matcher.group(1).equals("minecraft")) {
                        construct(matcher.group(1), classes);
                    }
                }
            }
            for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
                MOD_BUSES.forEach(bus -> bus.post(new RegisterEvent(registry)));
            }
            MOD_BUSES.forEach(bus -> bus.post(new EntityAttributeCreationEvent()));
            if (dist == Dist.CLIENT) {
                MOD_BUSES.forEach(bus -> bus.post(new RegisterKeyMappingsEvent()));
                MOD_BUSES.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers()));
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading mods failed", e);
        }
    }

    public static List<Object> mods() {
        return MODS;
    }

    private static void construct(String modId, List<Class<?>> classes) throws IOException, ReflectiveOperationException {
        Language.load(modId);
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
                MODS.add(type.getDeclaredConstructor().newInstance());
                FMLJavaModLoadingContext.setCurrent(null);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && List.of(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** Lists the classes of the directory or jar that holds the mods.toml, leaving the host's out. */
    private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().forEach(entry -> names.add(entry.getName()));
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.equals("module-info.class")) continue;
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            if (HOST_PACKAGES.stream().noneMatch(className::startsWith)) {
                // FML reads annotations from the class bytes without loading the classes; here
                // each class is loaded, uninitialised, so that its annotations can be read by
                // reflection.
                classes.add(Class.forName(className, false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
