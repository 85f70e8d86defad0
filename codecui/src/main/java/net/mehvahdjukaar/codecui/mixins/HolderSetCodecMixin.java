/*
 * Mixes into HolderSetCodec so each instance keeps the entry codec passed to its constructor and
 * exposes it through the HolderSetElementCodec interface, which callers reach by casting the
 * codec.
 */
package net.mehvahdjukaar.codecui.mixins;

import com.mojang.serialization.Codec;

import net.mehvahdjukaar.codecui.internal.HolderSetElementCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.codec.HolderSetCodec;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Captures the element codec of every HolderSetCodec. */
@Mixin(HolderSetCodec.class)
public class HolderSetCodecMixin implements HolderSetElementCodec {

    @Unique
    private Codec<?> codecui$elementCodec;

    /**
     * Injected at TAIL, so the capture runs after the original constructor body finishes; the
     * registry key and inline flag arguments are ignored.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void codecui$captureElementCodec(ResourceKey<? extends Registry<?>> registryKey, Codec<?> entryCodec, boolean disallowInline, CallbackInfo ci) {
        this.codecui$elementCodec = entryCodec;
    }

    @Override
    public Codec<?> codecui$getElementCodec() {
        return this.codecui$elementCodec;
    }
}
