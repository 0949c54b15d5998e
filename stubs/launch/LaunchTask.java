// Stand-in for the CAS ad SDK's task that opens a full-screen ad (the SDK, renamed com.velvovik.*,
// is not available): there is no ad to open, so it does nothing.
package launch;

public final class LaunchTask implements Runnable {
    public LaunchTask(int kind, Object content, boolean fromUser) {
    }

    @Override
    public void run() {
    }
}
