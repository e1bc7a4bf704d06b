/*
 * Two-argument function whose inputs and result may be null and whose apply may throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingBiFunction<T1, T2, R> {

    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;

}
