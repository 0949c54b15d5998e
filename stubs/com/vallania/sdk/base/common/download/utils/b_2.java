// Stand-in for a class of the Vallania ad SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vallania.sdk.base.common.download.utils;

public class b_2 {
    public static int a(java.io.File p0, java.io.File p1) { return 0; }
}
