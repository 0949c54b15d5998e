// Stand-in for the CAS ad SDK's full-screen mediation ad (the SDK, renamed com.velvovik.*, is not
// available).
package com.velvovik.mediation.core;

public class ScreenAd extends MediationAd {
}
