// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.services;

public class s_2 {
    public static void v(s_2 p0, android.app.Application p1) { }
}
