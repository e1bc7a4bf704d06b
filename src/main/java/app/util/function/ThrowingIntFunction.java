/*
 * Maps a primitive int to a nullable result and may throw.
 */
package app.util.function;

import org.jetbrains.annotations.Nullable;

public interface ThrowingIntFunction<T> {

    @Nullable
    T apply(int value) throws Exception;

}
