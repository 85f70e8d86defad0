/* Stand-in for Minecraft's RegistryFileCodec, with its private fields. */
package net.minecraft.core.registries.codec;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike Minecraft's, this is not a Codec: it only stores fields.
 */
public class RegistryFileCodec {

    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Codec<?> elementCodec;
    private final boolean allowInline;

    public RegistryFileCodec(ResourceKey<? extends Registry<?>> registryKey, Codec<?> elementCodec, boolean allowInline) {
        this.registryKey = registryKey;
        this.elementCodec = elementCodec;
        this.allowInline = allowInline;
    }
}
