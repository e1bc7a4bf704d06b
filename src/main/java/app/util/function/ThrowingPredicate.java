package app.util.function;

import annotations.Nullable2;

public interface ThrowingPredicate<T> {

    boolean test(@Nullable2 T t) throws Exception;

}
