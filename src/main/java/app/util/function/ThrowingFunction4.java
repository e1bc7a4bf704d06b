/*
 * Four-argument function taking nullable inputs, possibly returning null, and allowed to throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingFunction4<T1, T2, T3, T4, R> {

    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3, @Nullable T4 t4) throws Exception;

}
