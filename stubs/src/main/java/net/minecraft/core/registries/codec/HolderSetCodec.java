/* Stand-in for Minecraft's HolderSetCodec, which keeps its element codec to itself. */
package net.minecraft.core.registries.codec;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class HolderSetCodec {

    public HolderSetCodec(ResourceKey<? extends Registry<?>> registryKey, Codec<?> elementCodec, boolean disallowInline) {
    }
}
