// Stand-in for the CAS ad SDK's content callback (the SDK, renamed com.velvovik.*, is not
// available).
package com.velvovik.mediation.core;

public interface ContentCallback {
}
