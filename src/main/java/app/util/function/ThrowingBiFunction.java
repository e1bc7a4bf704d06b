package app.util.function;

import annotations.Nullable2;

/**
 * Two-argument function whose body may throw any checked Exception.
 */
public interface ThrowingBiFunction<T1, T2, R> {

    @Nullable2
    R apply(@Nullable2 T1 t1, @Nullable2 T2 t2) throws Exception;

}
