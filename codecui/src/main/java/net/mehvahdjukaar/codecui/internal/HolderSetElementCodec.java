package net.mehvahdjukaar.codecui.internal;

import com.mojang.serialization.Codec;

/** Implemented on every HolderSetCodec by HolderSetCodecMixin: the element codec it was built with. */
public interface HolderSetElementCodec {

    Codec<?> codecui$getElementCodec();
}
