/*
 * Works as a continuation and completion listener for subscribing to one topic. then builds an "S"
 * operation for the topic, adds its text to the store's deque, and registers a
 * TaskCompletionSource under that text. It may then call f(0L) and returns the source's task.
 * onComplete logs whether that task succeeded.
 */
package app.stream

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor

class TopicSubscriber(private val topic: String) : OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?> {
    override fun onComplete(task: Task<Any?>) {
        val status = if (task.isSuccessful) "subscribed" else "FAILED"
        debugLog("topic '$topic' -> $status")
    }

    override fun then(task: Any?): Task<Any?> {
        val syncTask = task as y6.t_2
        val operation = y6.q_2("S", topic)
        val store = syncTask.h
        synchronized(store) {
            val queue = store.a
            val serialized = operation.c
            // Adds only non-empty text that does not contain queue.e. The executor runnable is
            // submitted only when the add succeeds.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.e as String)) {
                synchronized(queue.g as ArrayDeque<*>) {
                    @Suppress("UNCHECKED_CAST")
                    if ((queue.g as ArrayDeque<String>).add(serialized)) {
                        (queue.c as ScheduledThreadPoolExecutor).execute(r3.e_2(queue, 12))
                    }
                }
            }
        }
        val taskCompletionSource = TaskCompletionSource<Any?>()
        // Callers with the same operation text share one deque, and each caller adds its own
        // completion source.
        synchronized(syncTask.e) {
            (syncTask.e.getOrPut(operation.c) { ArrayDeque<Any?>() } as ArrayDeque<Any?>).add(taskCompletionSource)
        }
        val taskResult = taskCompletionSource.task
        // Calls f(0L) only when h.a() is non-null and g, read under the syncTask lock, is false.
        // Both branches return the same task.
        if (syncTask.h.a() != null && !synchronized(syncTask) { syncTask.g }) {
            syncTask.f(0L)
            return taskResult
        }
        return taskResult
    }
}
