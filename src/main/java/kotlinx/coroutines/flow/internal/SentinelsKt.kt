/*
 * Defines three module-wide marker values, each created by passing its own name to k0_2.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.internal.k0_2

@JvmField
internal val NULL = k0_2("NULL")

@JvmField
internal val UNINITIALIZED = k0_2("UNINITIALIZED")

@JvmField
internal val DONE = k0_2("DONE")
