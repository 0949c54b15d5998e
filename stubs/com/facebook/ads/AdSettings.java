// Stand-in for Meta Audience Network's AdSettings (the ad SDK is not served by the registry):
// keeps the data processing options it is given.
package com.facebook.ads;

public final class AdSettings {
    public static String[] dataProcessingOptions = new String[0];
    public static int country;
    public static int state;

    public static void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options;
        AdSettings.country = country;
        AdSettings.state = state;
    }
}
