// Stand-in for the CAS ad SDK's delayed session task (the SDK, renamed com.velvovik.*, is not
// available).
package com.velvovik.sdk.base;

public class DelayedTask {
    public void onFinish() {
    }
}
