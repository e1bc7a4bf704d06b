/*
 * Six-argument function whose inputs and result are all marked nullable and whose apply may throw
 * any checked Exception.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {

    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3, @Nullable T4 t4, @Nullable T5 t5, @Nullable T6 t6) throws Exception;

}
