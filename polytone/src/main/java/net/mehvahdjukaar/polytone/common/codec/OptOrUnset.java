/*
 * Represents a config value in three states (inherit, explicit wipe, or a concrete value) and
 * builds Mojang serialization codecs for it. The two state singletons both hold a null value and
 * are told apart only by identity, while a set instance carries its value. When decoding,
 * alternatives places the keyword codec ahead of the caller's value alternatives, and
 * optionalFieldOf supplies empty when the key is missing. Layers are merged with or, which falls
 * back to another layer only when this one is empty.
 */
package net.mehvahdjukaar.polytone.common.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.mehvahdjukaar.codecui.SchemaCodec;
import net.mehvahdjukaar.codecui.SchemaCodecs;

/**
 * Tri-state container used throughout the config system:
 *
 * <ul>
 *   <li><b>empty</b> – no opinion from this layer (inherit from lower layers)</li>
 *   <li><b>unset</b> – explicitly wipe this setting, ignoring lower layers</li>
 *   <li><b>set(value)</b> – use this specific value</li>
 * </ul>
 *
 * <p>JSON encoding (when read through {@link #optionalFieldOf}):
 * <pre>
 * field absent           → empty
 * field: "none"          → unset
 * field: &lt;value&gt;   → set
 * </pre>
 */
public final class OptOrUnset<T> {

    // ---- Singletons ----
    private static final OptOrUnset<?> EMPTY = new OptOrUnset<>(null);
    /**
     * Holds the same null payload as EMPTY, so the two are distinguished only by reference, and
     * isEmpty and isUnset compare with == rather than equals.
     */
    private static final OptOrUnset<?> UNSET = new OptOrUnset<>(null);

    // ---- Keywords that map to UNSET ----
    private static final List<String> KEYWORDS = List.of("none", "unset", "undefined");

    /**
     * Null for both singletons; isSet relies on this, so neither singleton counts as set.
     */
    private final T value;

    private OptOrUnset(T value) {
        this.value = value;
    }

    // =========================================================================
    // Factory methods
    // =========================================================================

    @SuppressWarnings("unchecked")
    public static <T> OptOrUnset<T> empty() {
        // The cast is harmless because the shared instance holds no T, and returning one shared
        // object is what lets isEmpty use an identity check.
        return (OptOrUnset<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptOrUnset<T> unset() {
        return (OptOrUnset<T>) UNSET;
    }

    public static <T> OptOrUnset<T> of(T value) {
        return new OptOrUnset<>(value);
    }

    /**
     * Bridge from an Optional: empty → unset, present → set.
     */
    public static <T> OptOrUnset<T> fromOptional(Optional<T> optional) {
        // An absent Optional becomes unset rather than empty, so it wipes lower layers instead of
        // inheriting from them.
        return optional.map(OptOrUnset::of).orElseGet(OptOrUnset::unset);
    }

    // =========================================================================
    // Queries
    // =========================================================================

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isUnset() {
        return this == UNSET;
    }

    public boolean isSet() {
        return value != null;
    }

    /**
     * Only empty defers to the other layer; unset and set both win. For example, empty().or(of(3))
     * gives of(3), but unset().or(of(3)) gives unset.
     */
    public OptOrUnset<T> or(OptOrUnset<T> other) {
        return this.isEmpty() ? other : this;
    }

    /**
     * Both singletons map to Optional.empty(), so the difference between inherit and wipe is lost
     * here.
     */
    public Optional<T> toOptional() {
        return Optional.ofNullable(value);
    }

    // =========================================================================
    // Codec builders
    // =========================================================================

    /**
     * Codec that encodes/decodes exactly the string keywords ("none" /
     * "unset" / "undefined") ↔ {@link #unset()}.
     *
     * Used internally as the first alternative inside {@link #alternatives}.
     */
    public static <A> SchemaCodec<OptOrUnset<A>> unsetCodec() {
        // Decoding accepts only keyword strings, and encoding writes "none" for unset but returns
        // an error for any other state. As a result, this codec only handles unset inputs and
        // outputs.
        Codec<OptOrUnset<A>> stringOnly = Codec.STRING.flatXmap(
                s -> KEYWORDS.contains(s)
                        ? DataResult.success(OptOrUnset.unset())
                        : DataResult.error(() -> "Expected one of " + KEYWORDS + ", got " + s),
                u -> u.isUnset()
                        ? DataResult.success("none")
                        : DataResult.error(() -> "Not unset: " + u)
        );

        // Lists unset as the only enumerated value, mapped to the string "none".
        return SchemaCodecs.enumeration(
                stringOnly,
                List.of(OptOrUnset.<A>unset()),
                u -> "none"
        );
    }


    /**
     * Build a {@link SchemaCodecs.Alt} that matches any {@code Codec<A>} and maps the result to {@code OptOrUnset.of(a)}.
     * The alt fails with an error if the input shape is rejected by the underlying codec.
     *
     * @param label label of the alternative
     * @param codec value codec for the {@code Set} state
     */
    public static <A> SchemaCodecs.Alt<OptOrUnset<A>> alt(String label, Codec<A> codec) {
        // Encoding reads the raw value field, so for either singleton the inner codec would
        // receive null.
        return SchemaCodecs.alt(label, codec.xmap(OptOrUnset::of, u -> u.value));
    }


    /**
     * General-purpose alternatives codec. The unset keyword alternative is tried first.
     */
    @SafeVarargs
    public static <A> SchemaCodec<OptOrUnset<A>> alternatives(SchemaCodecs.Alt<? extends OptOrUnset<A>>... alts) {
        // One extra slot at index 0 holds the keyword alternative, and the caller's alternatives
        // are copied after it in their original order starting at index 1.
        SchemaCodecs.Alt<? extends OptOrUnset<A>>[] all = new SchemaCodecs.Alt[alts.length + 1];
        all[0] = SchemaCodecs.alt("unset", OptOrUnset.unsetCodec());
        System.arraycopy(alts, 0, all, 1, alts.length);
        return SchemaCodecs.alternatives(all);
    }

    /**
     * Returns an alternatives codec for {@code OptOrUnset<A>} with two alternatives:
     * <ol>
     *   <li><b>{@code "unset"}</b> – explicit unset (wipes lower-layer values)</li>
     *   <li><b>{@code "value"}</b> – inner-codec encoded {@code A} value</li>
     * </ol>
     * Absent fields are decoded via {@link #optionalFieldOf} → {@code empty}.
     */
    public static <A> SchemaCodec<OptOrUnset<A>> codec(Codec<A> codec) {
        return alternatives(OptOrUnset.alt("value", codec));
    }

    /**
     * Wrap a field-level {@code Codec<OptOrUnset<A>>} in a MapCodec that yields
     * {@code OptOrUnset.empty()} when the key is absent.
     */
    public static <A> MapCodec<OptOrUnset<A>> optionalFieldOf(String name, Codec<OptOrUnset<A>> codec) {
        // A missing key yields the shared EMPTY instance, while a present key, even "none", is
        // decoded through the given codec.
        return codec.optionalFieldOf(name, OptOrUnset.empty());
    }

    // =========================================================================
    // Object overrides
    // =========================================================================

    @Override
    public boolean equals(Object o) {
        // Set instances compare by value. A singleton equals only itself, because its null value
        // fails the second test; for example, EMPTY.equals(UNSET) is false.
        return this == o || (o instanceof OptOrUnset<?> u)
                && (this.value != null && this.value.equals(u.value));
    }

    @Override
    public int hashCode() {
        // Both singletons hash to 0, which is the hash Objects.hashCode gives null.
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // States are checked by identity before the value is printed, since both singletons would
        // otherwise print as "OptOrUnset[null]".
        if (isEmpty()) return "OptOrUnset.empty";
        if (isUnset()) return "OptOrUnset.unset";
        return "OptOrUnset[" + value + "]";
    }
}
