// Stand-in for the CAS ad SDK's public ad type (the SDK is not available): the types the
// full-screen contents name.
package com.cleversolutions.ads;

public enum AdType {
    Interstitial,
    Rewarded
}
