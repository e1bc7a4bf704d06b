/*
 * Three-argument function with nullable inputs and result that may throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingTriFunction<T1, T2, T3, R> {

    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3) throws Exception;
}
