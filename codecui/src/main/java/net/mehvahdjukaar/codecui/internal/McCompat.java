package net.mehvahdjukaar.codecui.internal;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderOwner;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Wrappers for Minecraft API access: key identifiers, value lookup by id, item holder access,
 * and registry lookups on a RegistryOps.
 */
public final class McCompat {

    public static Identifier keyId(ResourceKey<?> key) {
        return key.identifier();
    }

    public static <T> @Nullable T getValue(Registry<T> registry, Identifier id) {
        return registry.getValue(id);
    }

    /** Holder for this item type. */
    public static Holder<Item> itemHolder(ItemStack stack) {
        return stack.typeHolder();
    }

    /** A HolderOwner for a registry on these ops. */
    public static <E> Optional<? extends HolderOwner<E>> holderOwner(
            RegistryOps<?> ops, ResourceKey<? extends Registry<? extends E>> registryKey) {
        return ops.getter(registryKey);
    }
}
