// Stand-in for a flow's target of an unidentified ad SDK (renamed com.vallania.*; the SDK is not
// available): only the members OnceCallback calls.
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentResult;

public class FlowTarget {
    public interface ResultHandler {
        void handle(ComponentResult result, Object params);
    }

    public ResultHandler resultHandler;
    public Object params;

    public void onSuccess() {
    }

    public void onError(ComponentError error) {
    }
}
