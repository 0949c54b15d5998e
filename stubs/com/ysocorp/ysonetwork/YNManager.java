// Stand-in for a class of the YSO Network SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ysocorp.ysonetwork;

public class YNManager {
    public static void e(android.app.Activity p0, YNManager.YNRequest p1, com.ysocorp.ysonetwork.enums.YNEnumPlacementType p2, String p3) { }
    public static class YNRequest {
    }
}
