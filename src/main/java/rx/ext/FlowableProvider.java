package rx.ext;

import io.reactivex.Flowable;

/**
 * Provides the backing source of an operator.
 *
 * @param <T> the type of the value/item
 */
public interface FlowableProvider<T> {
    /**
     * Returns the backing source.
     *
     * @return the backing source
     */
    Flowable<T> asFlowable();
}
