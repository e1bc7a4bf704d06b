package rx.ext;

import io.reactivex.FlowableSubscriber;

/**
 * An extension that allows trying the current value and returning a boolean if it was accepted.
 *
 * @param <T> the type of the item consumed
 */
public interface ConditionalObserver<T> extends FlowableSubscriber<T> {

    /**
     * Try consuming the value.
     *
     * @param value the value to try
     *
     * @return true if successful, false if the value was rejected
     */
    boolean tryOnNext(T value);
}
