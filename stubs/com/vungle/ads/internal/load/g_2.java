// Stand-in for a class of the Vungle SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vungle.ads.internal.load;

public class g_2 {
}
