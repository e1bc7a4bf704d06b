package app.util.function;

import io.reactivex.functions.Consumer;

/**
 * A consumer of clicks and bus events: RxJava's Consumer under the name the screens use, so it is
 * handed straight to subscribe.
 */
public interface ActionConsumer<T> extends Consumer<T> {
}
