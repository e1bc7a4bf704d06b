/*
 * Extends a_2 by overriding impl and four bounded generators. Each one fetches the calling
 * thread's ThreadLocalRandom on every call, so no generator state is shared across threads.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.a_2

class ThreadLocalRandomSource : a_2() {
    override val impl: java.util.Random
        get(){
            return ThreadLocalRandom.current()
        }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * ThreadLocalRandom throws IllegalArgumentException when from is not less than until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
