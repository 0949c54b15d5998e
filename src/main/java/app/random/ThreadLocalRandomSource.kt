/*
 * Gives kotlin.random a java.util.Random per thread: each thread's first read of impl creates its
 * own instance, and later reads reuse it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.random

import java.util.Random
import kotlin.random.AbstractPlatformRandom

    // Hands out a per-thread java.util.Random.
    class ThreadLocalRandomSource : AbstractPlatformRandom() {
        val threadRandom: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

        override val impl: Random get() = threadRandom.get()
    }
