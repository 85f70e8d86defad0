/*
 * Wraps existing codecs in SchemaCodecs with extra rules: enumeration checks each decoded or
 * encoded value against a fixed list, and alternatives tries labelled codecs in order. Each
 * anonymous codec routes parse and encodeStart through one private helper, so decoding and
 * encoding obey the same rule, and failures come back as DataResult errors that name the allowed
 * names or the tried labels.
 */
package net.mehvahdjukaar.codecui;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** Builders for {@link SchemaCodec}s. */
public final class SchemaCodecs {

    /** One labelled alternative of {@link #alternatives}. */
    public record Alt<T>(String label, Codec<T> codec) {
    }

    public static <T> Alt<T> alt(String label, Codec<T> codec) {
        return new Alt<>(label, codec);
    }

    /** A codec over a fixed set of values, each named by {@code name}; others are an error both ways. */
    public static <T> SchemaCodec<T> enumeration(Codec<T> codec, List<T> values, Function<T, String> name) {
        return new SchemaCodec<>() {
            public <D> DataResult<T> parse(DynamicOps<D> ops, D input) {
                // The inner codec decodes first, so its own errors pass through unchanged; only a
                // value it accepts is then checked against the list.
                return codec.parse(ops, input).flatMap(this::check);
            }

            public <D> DataResult<D> encodeStart(DynamicOps<D> ops, T input) {
                // Checking before encoding keeps a value outside the list from ever reaching the
                // inner codec.
                return check(input).flatMap(value -> codec.encodeStart(ops, value));
            }

            private DataResult<T> check(T value) {
                // Membership is decided by equals through List.contains, and name only labels the
                // error: values [RED, BLUE] named red and blue give "Not one of [red, blue]: "
                // followed by the rejected value.
                return values.contains(value)
                        ? DataResult.success(value)
                        : DataResult.error(() -> "Not one of " + values.stream().map(name).toList() + ": " + value);
            }
        };
    }

    /** Decodes and encodes through the first alternative that fits, in order. */
    @SafeVarargs
    public static <T> SchemaCodec<T> alternatives(Alt<? extends T>... alts) {
        return new SchemaCodec<>() {
            public <D> DataResult<T> parse(DynamicOps<D> ops, D input) {
                return first(alt -> alt.codec().parse(ops, input).map(value -> (T) value));
            }

            @SuppressWarnings("unchecked")
            public <D> DataResult<D> encodeStart(DynamicOps<D> ops, T input) {
                return first(alt -> ((Codec<T>) alt.codec()).encodeStart(ops, input));
            }

            private <R> DataResult<R> first(Function<Alt<? extends T>, DataResult<R>> attempt) {
                for (Alt<? extends T> alt : alts) {
                    DataResult<R> result = attempt.apply(alt);
                    // A failing alternative is skipped and its message dropped; with alternatives
                    // a then b, b runs only if a fails, for encoding as well as decoding.
                    if (result.error().isEmpty()) return result;
                }
                // Reached when every alternative fails, or at once when none were given.
                return DataResult.error(() -> "None of " + Arrays.stream(alts).map(Alt::label).toList() + " fits");
            }
        };
    }
}
