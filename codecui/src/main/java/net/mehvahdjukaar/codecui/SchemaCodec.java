package net.mehvahdjukaar.codecui;

import com.mojang.serialization.Codec;

/** A codec built by {@link SchemaCodecs}. */
public interface SchemaCodec<A> extends Codec<A> {
}
