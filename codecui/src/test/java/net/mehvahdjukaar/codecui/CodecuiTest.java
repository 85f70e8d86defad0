/*
 * Tests the codecui helpers against Minecraft-style registries, holders and codecs. It covers
 * McCompat's lookups of key ids, registry values, item holders and registry owners, and the mixins
 * that expose constructor arguments of the registry codecs. The casts to HolderSetElementCodec and
 * to the accessor interfaces succeed only if the mixins were applied when those classes loaded.
 */
package net.mehvahdjukaar.codecui;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.mehvahdjukaar.codecui.internal.*;
import net.mehvahdjukaar.codecui.mixins.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** Runs in the stand-in host, which weaves codecui.mixins.json as the classes load. */
class CodecuiTest {

    private static final Identifier STICK = new Identifier("minecraft", "stick");
    private static final ResourceKey<Registry<Item>> KEY = new ResourceKey<>(STICK, new Identifier("minecraft", "item"));

    @Test
    void mcCompatLookups() {
        Item item = new Item();
        Registry<Item> items = new Registry<>(Map.of(STICK, item));
        // The key is built with registry minecraft:item and id STICK, so keyId must return the id
        // part, not the registry.
        assertEquals(STICK, McCompat.keyId(new ResourceKey<Item>(KEY.identifier(), STICK)));
        assertSame(item, McCompat.getValue(items, STICK));
        // minecraft:item is not an entry of this registry, so the lookup must give null rather
        // than throw.
        assertNull(McCompat.getValue(items, KEY.identifier()));
        Holder<Item> holder = new Holder<>(item);
        assertSame(holder, McCompat.itemHolder(new ItemStack(holder)));
        // holderOwner finds the registry by its key in RegistryOps, and is empty when no registry
        // is stored under that key.
        assertSame(items, McCompat.holderOwner(new RegistryOps<>(Map.of(KEY, items)), KEY).orElseThrow());
        assertTrue(McCompat.holderOwner(new RegistryOps<>(Map.of()), KEY).isEmpty());
    }

    @Test
    void holderSetCodecMixinCapturesTheElementCodec() {
        Object codec = new HolderSetCodec(KEY, Codec.STRING, false);
        // HolderSetCodec keeps no field for its element codec, so this passes only if the mixin
        // captured the constructor argument.
        assertSame(Codec.STRING, ((HolderSetElementCodec) codec).codecui$getElementCodec());
    }

    @Test
    void accessorsReadLiveCodecs() {
        // The cast itself fails unless the accessor mixin was woven into RegistryFileCodec as it
        // loaded.
        RegistryFileCodecAccessor file = (RegistryFileCodecAccessor) new RegistryFileCodec(KEY, Codec.STRING, true);
        assertSame(KEY, file.codecui$getRegistryKey());
        assertSame(Codec.STRING, file.codecui$getElementCodec());
        assertTrue(file.codecui$allowsInline());
        assertSame(KEY, ((RegistryFixedCodecAccessor) new RegistryFixedCodec(KEY)).codecui$getRegistryKey());
    }
}
