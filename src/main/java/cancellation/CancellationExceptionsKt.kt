/*
 * Builds CancellationException values that carry a given cause, with either an explicit message or
 * the cause's text as the message.
 */
package cancellation

import java.util.concurrent.CancellationException
import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin(version = "1.4") 
private inline fun createCancellationException(message: String, cause: Throwable): CancellationException = CancellationException(message).also { it.initCause(cause) }

@InlineOnly
@SinceKotlin(version = "1.4") 
private inline fun toCancellationException(cause: Throwable?): CancellationException = CancellationException(cause?.toString()).also { it.initCause(cause) }

@SinceKotlin(version = "1.4") 
public fun noOp() {}
