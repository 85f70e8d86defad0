/* Stand-in for Minecraft's RegistryOps, its registry side only: the registries by key. */
package net.minecraft.resources;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderOwner;
import net.minecraft.core.Registry;

public record RegistryOps<T>(Map<ResourceKey<?>, Registry<?>> registries) {

    @SuppressWarnings("unchecked")
    public <E> Optional<HolderOwner<E>> getter(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return Optional.ofNullable((HolderOwner<E>) registries.get(registryKey));
    }
}
