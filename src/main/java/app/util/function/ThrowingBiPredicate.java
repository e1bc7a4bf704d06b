package app.util.function;

import annotations.Nullable2;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@Nullable2 T1 t1, @Nullable2 T2 t2) throws Exception;
}
