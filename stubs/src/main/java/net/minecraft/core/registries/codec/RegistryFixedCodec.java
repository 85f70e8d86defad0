/* Stand-in for Minecraft's RegistryFixedCodec, with its private field. */
package net.minecraft.core.registries.codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryFixedCodec {

    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegistryFixedCodec(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }
}
