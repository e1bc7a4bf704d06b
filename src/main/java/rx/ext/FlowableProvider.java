package rx.ext;

import io.reactivex.s_2;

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
    s_2<T> asFlowable();
}
