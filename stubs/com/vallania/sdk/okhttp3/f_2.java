// Stand-in for a class of the Vallania ad SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vallania.sdk.okhttp3;

public class f_2 {
    public static int a(String p0, String p1) { return 0; }
}
