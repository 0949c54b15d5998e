// Stand-in for the CAS ad SDK's listener dispatch task (the SDK, renamed com.velvovik.*, is not
// available): no app listener is attached, so it does nothing.
package callbacks;

public final class CallbackTask implements Runnable {
    public CallbackTask(int kind, Object content, Object arg) {
    }

    @Override
    public void run() {
    }
}
