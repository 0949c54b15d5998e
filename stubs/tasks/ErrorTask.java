// Stand-in for an R8-merged task of an unidentified ad SDK (renamed com.vallania.*; not available):
// delivers a flow's error to its target.
package tasks;

import com.vallania.sdk.flow.FlowTarget;
import com.vallania.sdk.flow.model.ComponentError;

public final class ErrorTask implements Runnable {
    private final FlowTarget target;
    private final ComponentError error;

    public ErrorTask(FlowTarget target, ComponentError error, int kind) {
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        target.onError(error);
    }
}
