package rx.ext;

import org.jetbrains.annotations.Nullable;

/**
 * Minimal queue contract. poll may throw a checked Exception here, while PollableQueue narrows
 * that away.
 */
public interface BaseQueue<T> {


    /**
     * Offers a single value.
     *
     * @param value the value to offer
     *
     * @return false if the value was not accepted
     */
    boolean offer(@Nullable T value);

    /**
     * Offers two values.
     *
     * @param v1 the first value to offer
     * @param v2 the second value to offer
     *
     * @return false if the values were not accepted
     */
    boolean offer(@Nullable T v1, @Nullable T v2);

    /**
     * Checks if the queue is empty.
     *
     * @return true if empty
     */
    boolean isEmpty();

    /**
     * Clears the queue making isEmpty() true and removing any data.
     */
    void clear();

    /**
     * Retrieves and removes the next available value.
     *
     * @return the next available value or null if the queue is empty
     *
     * @throws Exception if retrieving the value fails
     */
    @Nullable
    T poll() throws Exception;
}
