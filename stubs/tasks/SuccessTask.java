// Stand-in for an R8-merged task of an unidentified ad SDK (renamed com.vallania.*; not available):
// delivers a flow's success to its target.
package tasks;

import com.vallania.sdk.flow.FlowTarget;

public final class SuccessTask implements Runnable {
    private final FlowTarget target;

    public SuccessTask(FlowTarget target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        target.onSuccess();
    }
}
