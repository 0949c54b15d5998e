// Stand-in for the ad SDK's AppLovin adapter callback (the SDK itself is not available): only the
// field the app's merged lambda class CallbackDispatch reads, never set.
package com.velvovik.adapters.applovin;

public class d_2 {
    public Object D;
}
