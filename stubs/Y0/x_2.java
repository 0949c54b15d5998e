// Stand-in for the ad SDK's interstitial holder (the SDK itself is not available): its content is
// the SDK's interstitial content (InterstitialContent, from the first commit), which loads nothing.
package Y0;

public final class x_2 {
    public final Object c;

    public x_2(String casId) {
        c = new com.velvovik.internal.content.screen.InterstitialContent(casId);
    }
}
