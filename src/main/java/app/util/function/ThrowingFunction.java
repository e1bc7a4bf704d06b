package app.util.function;

import annotations.Nullable2;

public interface ThrowingFunction<T, R> {

    R apply(@Nullable2 T t) throws Exception;

}
