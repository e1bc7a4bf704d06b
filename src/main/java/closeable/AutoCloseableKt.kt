/*
 * Runs a block with an AutoCloseable and closes it whether the block returns or throws. use passes
 * any exception from the block to closeFinally, which adds a close failure to it as suppressed
 * instead of replacing it.
 */
package closeable

import kotlin.internal.InlineOnly

@SinceKotlin(version = "1.2") 
@PublishedApi 
internal fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) = when {
    // The T bound allows a null receiver, and a null receiver is not closed.
    closeable == null -> {}
    cause == null -> closeable.close()
    else ->
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

@InlineOnly
@SinceKotlin(version = "1.2") 
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeFinally(this, exception)
    }
}
