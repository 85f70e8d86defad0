/*
 * Exposes the private registry key of RegistryFixedCodec; callers cast a RegistryFixedCodec
 * instance to this interface to read it.
 */
package net.mehvahdjukaar.codecui.mixins;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.codec.RegistryFixedCodec;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RegistryFixedCodec.class)
public interface RegistryFixedCodecAccessor {
    @Accessor("registryKey")
    ResourceKey<? extends Registry<?>> codecui$getRegistryKey();
}
