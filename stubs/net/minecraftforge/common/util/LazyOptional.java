// Stand-in for Forge's LazyOptional: a capability instance resolved on demand, until invalidated.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T resolve() {
        if (!isPresent()) return null;
        // A null from the supplier here just means no value (orElse gives other); Forge's
        // LazyOptional throws IllegalStateException instead.
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    public boolean isPresent() { return supplier != null && valid; }

    public T orElse(T other) {
        T value = resolve();
        return value != null ? value : other;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T value = resolve();
        if (value != null) consumer.accept(value);
    }

    public void invalidate() {
        if (this != EMPTY) valid = false;
    }
}
