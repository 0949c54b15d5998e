// Stand-in for the ad SDK's initialisation result (the SDK itself is not available).
package A4;

public final class d_2 {
    /** The initialisation error, or null when initialisation completed. */
    public String c;

    public d_2(String error) {
        c = error;
    }
}
