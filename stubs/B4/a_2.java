// Stand-in for the ad SDK's settings object (the SDK itself is not available); it only keeps the
// debug flag that the app turns off and the CCPA status that the app reads by reflection.
package B4;

public final class a_2 {
    public static final a_2 a = new a_2();
    public boolean debugMode = true;
    /** The user's CCPA status, e.g. "OPT_OUT_SALE"; the stand-in starts undefined. */
    public String ccpaStatus = "UNDEFINED";

    public void h() {
        debugMode = false;
    }

    public String getCcpaStatus() {
        return ccpaStatus;
    }
}
