/*
 * Gives each thread its own value, built by calling the stored supplier on that thread's first
 * get.
 */
package app.concurrent;

import java.util.function.Supplier;

public final class SuppliedThreadLocal<T> extends ThreadLocal<T> {
    public final Supplier<? extends T> supplier;

    public SuppliedThreadLocal(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T initialValue() {
        return supplier.get();
    }
}
