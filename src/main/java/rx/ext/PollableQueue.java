package rx.ext;

import annotations.Nullable3;

/**
 * Same poll as BaseQueue, but without the checked Exception.
 */
public interface PollableQueue<T> extends BaseQueue<T> {

    /**
     * Retrieves and removes the next available value.
     *
     * @return the next available value or null if the queue is empty
     */
    @Override
    @Nullable3
    T poll();
}
