package app.random

import java.util.Random
import threading.IndexedThreadLocal

    // Hands out a per-thread java.util.Random.
    class ThreadLocalRandomSource : RandomSource() {
        val threadRandom = IndexedThreadLocal(4)

        /**
         * The cast assumes the slot holds a java.util.Random.
         */
        override fun random(): Random = threadRandom.get() as Random
    }
