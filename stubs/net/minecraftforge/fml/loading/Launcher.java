// Stand-in for the game's start and Forge's mod loading: loads the mods of META-INF/mods.toml as the game would, then prints what was loaded.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;
import mezz.jei.api.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.data.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.data.*;
import net.minecraftforge.data.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Launcher {
    /** What loading produced: the mods, the two levels, and what the client registered. */
    public static final class Loaded {
        public final Map<String, FMLJavaModLoadingContext> mods = new LinkedHashMap<>();
        public final RecipeManager recipes = new RecipeManager();
        public final ServerLevel serverLevel = new ServerLevel(recipes);
        public final ClientLevel clientLevel = new ClientLevel(recipes);
        public final Map<ResourceLocation, List<ItemStack>> tabs = new LinkedHashMap<>();
        public final ItemRenderer itemRenderer = new ItemRenderer();
        public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
        public final JeiStandIn jei = new JeiStandIn();
        final List<Class<?>> classes = new ArrayList<>();
    }

    private static Loaded loaded;

    /** Loads the mods once per run, as a client with the given game folder and datapack (null for none). */
    public static synchronized Loaded load(Path gameDir, Path datapack) throws IOException {
        // Only the first call loads; any later call returns that result and ignores its game
        // folder and datapack arguments.
        if (loaded != null) return loaded;
        Loaded result = new Loaded();
        FMLEnvironment.dist = Dist.CLIENT;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IOException("No META-INF/mods.toml on the class path");
        Config toml = new TomlParser().parse(modsToml);
        Path root = Paths.get(toUri(modsToml)).getParent().getParent();
        scan(root, root, loader, result.classes);

        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        result.classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).forEach(c -> modClasses.put(c.getAnnotation(Mod.class).value(), c));
        List<String> order = new ArrayList<>();
        for (Config mod : toml.<List<Config>>get("mods")) {
            String modId = mod.get("modId");
            List<Config> dependencies = toml.getOrElse(Arrays.asList("dependencies", modId), List.of());
            // Every dependency listed for a mod that has a @Mod class here is placed before it,
            // whatever its ordering field says; for a mod a depending on b this gives b, a, while
            // Forge sorts the whole graph by each dependency's ordering.
            dependencies.stream().map(d -> d.<String>get("modId")).filter(modClasses::containsKey).filter(d -> !order.contains(d)).forEach(order::add);
            if (!modClasses.containsKey(modId)) throw new IOException("No @Mod class for " + modId);
            order.add(modId);
        }
        Language.loadNamespace("minecraft");
        for (String modId : order) construct(result, modId, modClasses.get(modId));
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL.values()) postAll(result, new RegisterEvent(registry));
        loadConfigs(result, gameDir);
        // Setup events run here on one thread, mod by mod in load order; Forge dispatches them to
        // the mods in parallel.
        postAll(result, new FMLCommonSetupEvent());
        postAll(result, new FMLClientSetupEvent());
        postAll(result, new EntityRenderersEvent.RegisterRenderers());
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context(result.itemRenderer);
        BlockEntityRenderers.PROVIDERS.forEach((type, provider) -> result.renderers.put(type, provider.m_173570_(context)));
        ForgeRegistries.CREATIVE_MODE_TABS.getKeys().forEach(id -> result.tabs.put(id,
                ForgeRegistries.CREATIVE_MODE_TABS.getValue(id).buildContents(new CreativeModeTab.ItemDisplayParameters(false))));
        loadRecipes(result, datapack);
        Minecraft.m_91087_().f_91073_ = result.clientLevel;
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : result.classes)
            if (c.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) newInstance(c));
        result.jei.run(plugins);
        loaded = result;
        return result;
    }

    private static java.net.URI toUri(URL url) throws IOException {
        try {
            return url.toURI();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static void scan(Path root, Path dir, ClassLoader loader, List<Class<?>> out) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                // Names with $ are skipped, so nested classes are never scanned and a
                // @Mod.EventBusSubscriber on a nested class is not registered, though Forge
                // registers those.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                try {
                    // Classes load without running static initialisers, and one that cannot be
                    // loaded is left out.
                    out.add(Class.forName(name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), "."), false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    // not loadable here: not a mod class
                }
            }
        }
    }

    private static Object newInstance(Class<?> type, Object... args) {
        try {
            for (var constructor : type.getConstructors())
                if (constructor.getParameterCount() == args.length) return constructor.newInstance(args);
            throw new IllegalStateException("No usable constructor in " + type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e.getCause() != null ? e.getCause() : e);
        }
    }

    private static void construct(Loaded result, String modId, Class<?> modClass) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        result.mods.put(modId, context);
        boolean takesContext = Arrays.stream(modClass.getConstructors()).anyMatch(c -> c.getParameterCount() == 1);
        if (takesContext) newInstance(modClass, context);
        else newInstance(modClass);
        for (Class<?> c : result.classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
            boolean ours = subscriber.modid().isEmpty() ? c.getPackageName().startsWith(modClass.getPackageName()) : subscriber.modid().equals(modId);
            if (ours) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
        }
        Language.loadNamespace(modId);
    }

    private static void postAll(Loaded result, Event event) {
        result.mods.values().forEach(m -> m.getModEventBus().post(event));
    }

    /** Reads config/<modid>-<type>.toml under the game folder for each registered config (defaults where absent or invalid), then fires the config event. */
    public static void loadConfigs(Loaded result, Path gameDir) throws IOException {
        for (FMLJavaModLoadingContext mod : result.mods.values()) {
            for (ModConfig config : mod.configs) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                Config values = null;
                if (Files.isRegularFile(file)) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        values = new TomlParser().parse(reader);
                    } catch (RuntimeException e) {
                        System.err.println("Invalid config " + file + ", using defaults: " + e.getMessage());
                    }
                }
                config.getSpec().load(values);
                mod.getModEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
    }

    /** Loads data/<namespace>/recipes/**.json from the class path and from the datapack folder (null for none), as a reload does. */
    public static void loadRecipes(Loaded result, Path datapack) throws IOException {
        Map<ResourceLocation, JsonObject> jsons = new TreeMap<>();
        List<Path> dataFolders = new ArrayList<>();
        Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("data");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only folders on disk count; data inside jars on the class path is not read here,
            // though the game reads mods' jar data.
            if (url.getProtocol().equals("file")) dataFolders.add(Paths.get(toUri(url)));
        }
        if (datapack != null) dataFolders.add(datapack.resolve("data"));
        for (Path data : dataFolders) {
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : (Iterable<Path>) namespaces::iterator) {
                    Path recipes = namespace.resolve("recipes");
                    if (!Files.isDirectory(recipes)) continue;
                    try (Stream<Path> files = Files.walk(recipes)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String path = recipes.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                            if (!path.endsWith(".json")) continue;
                            try (Reader reader = Files.newBufferedReader(file)) {
                                // Folders are read in order with the datapack last, so its recipe
                                // replaces a class-path one of the same id.
                                jsons.put(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        }
        result.recipes.loadRecipes(jsons);
    }

    /** A data run: posts GatherDataEvent on each mod bus and runs the generator into the output folder. */
    public static void runData(Loaded result, Path output) {
        DataGenerator generator = new DataGenerator(output);
        postAll(result, new GatherDataEvent(generator, new ExistingFileHelper()));
        generator.run();
    }

    public static void main(String[] args) throws IOException {
        boolean data = args.length == 2 && args[0].equals("--data");
        // One argument names a datapack folder; --data with an output folder runs the data
        // providers without a datapack.
        Loaded result = load(Paths.get("."), args.length == 1 ? Paths.get(args[0]) : null);
        if (data) {
            runData(result, Paths.get(args[1]));
            System.out.println("Data run written to " + Paths.get(args[1]).toAbsolutePath());
            return;
        }
        System.out.println("Mods: " + String.join(", ", result.mods.keySet()));
        ForgeRegistries.ALL.forEach((name, registry) -> {
            List<String> ids = registry.getKeys().stream().filter(id -> result.mods.containsKey(id.m_135827_())).map(ResourceLocation::toString).toList();
            if (!ids.isEmpty()) System.out.println("Registry " + name + ": " + String.join(", ", ids));
        });
        result.tabs.forEach((id, items) -> {
            CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
            System.out.println("Creative tab " + id + " \"" + tab.m_40786_().getString() + "\" (icon " + tab.m_40787_() + "):");
            items.forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + (stack.m_41782_() ? " " + stack.m_41783_() : "")));
        });
        result.renderers.forEach((type, renderer) -> System.out.println("Renderer " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + ": " + renderer.getClass().getSimpleName()));
        result.recipes.m_44051_().forEach(recipe -> System.out.println("Recipe " + recipe.m_6423_() + " (" + ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_()) + ")"));
        result.jei.categories.forEach((type, category) -> {
            List<Object> recipes = result.jei.recipes.getOrDefault(type, List.of());
            System.out.println("JEI category " + type.getUid() + " \"" + category.getTitle().getString() + "\": " + recipes.size() + " recipe(s), catalysts " + result.jei.catalysts.getOrDefault(type, List.of()));
            for (Object recipe : recipes) {
                @SuppressWarnings("unchecked") mezz.jei.api.recipe.RecipeType<Object> objectType = (mezz.jei.api.recipe.RecipeType<Object>) type;
                result.jei.layout(objectType, recipe).slots.forEach(slot -> System.out.println("  slot " + slot));
                result.jei.draw(objectType, recipe).drawn.forEach(text -> System.out.println("  text \"" + text.text() + "\""));
            }
        });
    }
}
