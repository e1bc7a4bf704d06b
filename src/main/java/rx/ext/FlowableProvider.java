package rx.ext;

import io.reactivex.Maybe;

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
    Maybe<T> asFlowable();
}
