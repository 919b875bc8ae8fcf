// Stand-in for Forge's DeferredRegister, for running the mod here.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.of(key.location()), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name is not rejected here, unlike Forge, which throws at once; the repeat
        // fails only when filled, in ForgeRegistry.register.
        entries.put(object, supplier);
        return object;
    }

    /** Fills this register's entries when the registry event for its registry reaches the bus. */
    public void register(IEventBus bus) {
        bus.register(new Object() {
            @SubscribeEvent
            public void onRegister(RegisterEvent event) {
                if (event.getRegistry() == registry) {
                    entries.forEach(DeferredRegister.this::fill);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void fill(RegistryObject<I> object, Supplier<? extends T> supplier) {
        object.value = registry.register(object.getId(), (I) supplier.get());
    }
}
