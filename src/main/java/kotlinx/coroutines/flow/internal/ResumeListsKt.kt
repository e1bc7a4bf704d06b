/*
 * Holds a shared empty array of nullable Unit continuations, exposed to Java as a static field.
 */
package kotlinx.coroutines.flow.internal

@JvmField
internal val EMPTY_RESUMES = emptyArray<kotlin.coroutines.Continuation<kotlin.Unit>?>()
