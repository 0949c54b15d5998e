// Stand-in for the CAS ad SDK's load callback (the SDK, renamed com.velvovik.*, is not available).
package com.velvovik.mediation.core;

public interface LoadCallback {
    void onLoadSuccess(ScreenAd ad);
}
