// Stand-in for the CAS ad SDK's remote adapter config (the SDK, renamed com.velvovik.*, is not
// available): only the field the interstitial content reads.
package com.velvovik.internal.main;

public class AdapterConfig {
    public int minInterval = -1;
}
