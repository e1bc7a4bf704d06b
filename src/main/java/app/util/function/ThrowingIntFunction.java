package app.util.function;

import annotations.Nullable2;

public interface ThrowingIntFunction<T> {

    @Nullable2
    T apply(int value) throws Exception;

}
