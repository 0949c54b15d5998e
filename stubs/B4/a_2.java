// Stand-in for the ad SDK's settings object (the SDK itself is not available); it only keeps the
// debug flag that the app turns off.
package B4;

public final class a_2 {
    public static final a_2 a = new a_2();
    public boolean debugMode = true;

    public void h() {
        debugMode = false;
    }
}
