/*
 * Minimal value holder: empty() holds null, of() takes a value, and ifPresent runs the action only
 * when a value is held.
 */
package io.sellavo.utils;

import java.util.Objects;

/**
 * Limited implementation of {@link java.util.Optional}.
 */
public class Optional<T> {
    private T value;

    private Optional() {
        this.value = null;
    }

    private Optional(T value) {
        // requireNonNull makes of(null) throw NullPointerException, so a held null only comes from
        // empty().
        this.value = Objects.requireNonNull(value);
    }

    public static <T> Optional<T> empty() {
        return new Optional<>();
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public void ifPresent(Action<T> action) {
        if (this.value != null) {
            action.apply(this.value);
        }
    }

    public interface Action<T> {
        void apply(T object);
    }
}
