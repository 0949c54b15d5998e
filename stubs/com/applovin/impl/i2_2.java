// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl;

public class i2_2 {
    public static void a(i2_2 p0, String p1, h2_2 p2, org.json.JSONObject p3) { }
}
