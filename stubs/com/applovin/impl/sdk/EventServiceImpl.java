// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl p0, String p1, java.util.Map<String, Object> p2, java.util.Map<String, Object> p3) { }
}
