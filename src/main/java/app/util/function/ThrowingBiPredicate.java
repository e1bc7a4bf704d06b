/*
 * Two-argument test over nullable inputs that may throw a checked Exception.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
