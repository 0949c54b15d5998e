// Stand-in for a flow component interface of an unidentified ad SDK (renamed com.vallania.*; the
// SDK is not available): only the callback OnceCallback implements.
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentResult;

public interface IComponent {
    interface ComponentCallback {
        void onSuccess();

        void onResult(ComponentResult result);

        void onError(ComponentError error);
    }
}
