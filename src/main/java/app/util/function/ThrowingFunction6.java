package app.util.function;

import annotations.Nullable2;

public interface ThrowingFunction6<T1, T2, T3, T4, T5, T6, R> {

    @Nullable2
    R apply(@Nullable2 T1 t1, @Nullable2 T2 t2, @Nullable2 T3 t3, @Nullable2 T4 t4, @Nullable2 T5 t5, @Nullable2 T6 t6) throws Exception;

}
