package rx.ext;

import io.reactivex.Observable;

/**
 * Provides the backing source of an operator.
 *
 * @param <T> the type of the value/item
 */
public interface ObservableProvider<T> {
    /**
     * Returns the backing source.
     *
     * @return the backing source
     */
    Observable<T> asObservable();
}
