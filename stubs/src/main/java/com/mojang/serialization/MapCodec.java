/* Stand-in for DataFixerUpper's MapCodec, as optionalFieldOf makes it: one field of an object. */
package com.mojang.serialization;

import java.util.Map;
import java.util.Objects;

public record MapCodec<A>(String name, Codec<A> field, A defaultValue) {

    /** An object whose absent field decodes to the default; a value equal to the default is not written. */
    public Codec<A> codec() {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map ->
                        map.containsKey(name) ? field.parse(ops, map.get(name)) : DataResult.success(defaultValue));
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                if (Objects.equals(input, defaultValue)) return DataResult.success(ops.createMap(Map.of()));
                return field.encodeStart(ops, input).map(value -> ops.createMap(Map.of(name, value)));
            }
        };
    }
}
