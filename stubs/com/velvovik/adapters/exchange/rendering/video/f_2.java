// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange.rendering.video;

public class f_2 {
    public long currentPosition;
    public f_2.Player H;
    public void s() { }
    public static class Player {
        public void x() { }
    }
}
