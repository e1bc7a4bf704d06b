package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingFunction<T, R> {

    R apply(@Nullable T t) throws Exception;

}
