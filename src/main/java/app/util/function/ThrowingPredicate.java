/*
 * Single-argument test over a nullable input that may throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingPredicate<T> {

    boolean test(@Nullable T t) throws Exception;

}
