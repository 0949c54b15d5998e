// Stand-in for the CAS ad SDK's settings (the SDK, renamed com.velvovik.*, is not available): only
// the flag the rewarded content reads.
package settings;

public class SdkSettings {
    public static final SdkSettings current = new SdkSettings();
    public boolean rewardedExtraFill;
}
