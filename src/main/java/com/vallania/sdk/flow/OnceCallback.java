/*
 * Makes a FlowTarget's completion one-shot: the first onSuccess or onError call to flip the shared
 * done flag cancels the pending timeout, then either invokes the target directly when already on
 * the main looper or posts a task to the handler, while intermediate results pass straight
 * through.
 */
package com.vallania.sdk.flow;

import android.os.Handler;
import android.os.Looper;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentResult;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ErrorTask;
import tasks.SuccessTask;

// Delivers only the first success or error to the target, on the main thread.
public final class OnceCallback implements IComponent.ComponentCallback {
    /**
     * Passed in rather than created here, so whoever else holds this flag is bound by the same
     * single completion; once true, onSuccess and onError return without effect.
     */
    public final AtomicBoolean done;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final FlowTarget target;

    public OnceCallback(AtomicBoolean done, Handler handler, Runnable timeoutTask, FlowTarget target) {
        this.done = done;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        if (done.compareAndSet(false, true)) {
            // Removed only by the winning call, so the timeout cannot fire after completion.
            handler.removeCallbacks(timeoutTask);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.onSuccess();
            } else {
                handler.post(new SuccessTask(target, 0));
            }
        }
    }

    @Override
    public final void onResult(ComponentResult result) {
        // Not gated by done, so every result is forwarded, even after completion.
        target.resultHandler.handle(result, target.params);
    }

    @Override
    public final void onError(ComponentError error) {
        if (done.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutTask);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.onError(error);
            } else {
                handler.post(new ErrorTask(target, error, 0));
            }
        }
    }

    public static void notifySuccess(IComponent.ComponentCallback callback) {
        callback.onSuccess();
    }

    public static void notifyError(IComponent.ComponentCallback callback, ComponentError error) {
        callback.onError(error);
    }
}
