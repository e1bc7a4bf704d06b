/*
 * RxJava Function subtype that marks apply's input as nullable; apply may throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingFunction<T, R> extends io.reactivex.functions.Function<T, R> {

    @Override
    R apply(@Nullable T t) throws Exception;

}
