// Stand-in for a class of the InMobi SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(android.content.Context p0, SdkInitializationListener p1, String p2, org.json.JSONObject p3) { }
}
