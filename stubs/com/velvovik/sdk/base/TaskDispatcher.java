// Stand-in for the CAS ad SDK's task dispatcher (the SDK, renamed com.velvovik.*, is not
// available): tasks run on the main thread; events are dropped.
package com.velvovik.sdk.base;

import android.os.Handler;
import android.os.Looper;

import com.velvovik.internal.main.EventFactory;

public final class TaskDispatcher {
    public static final class Queue {
        public void post(int delayMillis, Runnable task) {
            new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
        }
    }

    public static final Queue mainQueue = new Queue();

    public static void post(Runnable task) {
        mainQueue.post(0, task);
    }

    public static void postOnMain(Runnable task) {
        mainQueue.post(0, task);
    }

    public static void send(EventFactory.Event event) {
    }
}
