/*
 * Exposes RegistryFileCodec's private registry key, element codec and allowInline flag; callers
 * cast a RegistryFileCodec instance to this interface to read them.
 */
package net.mehvahdjukaar.codecui.mixins;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.codec.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RegistryFileCodec.class)
public interface RegistryFileCodecAccessor {
    @Accessor("registryKey")
    ResourceKey<? extends Registry<?>> codecui$getRegistryKey();

    @Accessor("elementCodec")
    Codec<?> codecui$getElementCodec();

    @Accessor("allowInline")
    boolean codecui$allowsInline();
}
