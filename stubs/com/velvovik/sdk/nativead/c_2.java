// Stand-in for the CAS ad SDK's native ad content (the SDK, renamed com.velvovik.*, is not
// available): the assets the app's native ad slot binds. The stand-in loader never delivers one.
package com.velvovik.sdk.nativead;

import android.graphics.drawable.Drawable;

public class c_2 {
    public String headline;
    public String body;
    public String advertiser;
    public String callToAction;
    public String price;
    public String store;
    public Double starRating;
    public Drawable icon;
}
