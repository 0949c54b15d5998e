// Stand-in for the CAS ad SDK's ad request type (the SDK, renamed com.velvovik.*, is not available).
package com.velvovik.mediation.core;

public interface AdRequest {
}
