// Stand-in for the CAS ad SDK's linked callback list (the SDK, renamed com.velvovik.*, is not
// available): it stays empty.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class CallbackList {
    public Object first;

    public CallbackList(int capacity, boolean sync) {
    }
}
