package rx.ext;

import org.jetbrains.annotations.Nullable;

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
    @Nullable
    T poll();
}
