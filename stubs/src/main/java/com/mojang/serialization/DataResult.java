/* Stand-in for DataFixerUpper's DataResult: a value, or an error message. */
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public record DataResult<R>(R value, Supplier<String> message) {

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    /**
     * Unlike DataFixerUpper's DataResult, an error here holds no partial result and no lifecycle.
     */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    public Optional<String> error() {
        return Optional.ofNullable(message).map(Supplier::get);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return flatMap(result -> success(function.apply(result)));
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        return message == null ? (DataResult<T>) function.apply(value) : error(message);
    }
}
