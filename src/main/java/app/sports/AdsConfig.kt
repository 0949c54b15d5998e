package app.sports

/**
 * Ad configuration: the SDK key and the banner, interstitial and native unit ids.
 * All values default to empty strings.
 */
data class AdsConfig(
    val sdkKey: String = "",
    val bannerId: String = "",
    val interId: String = "",
    val nativeId: String = "",
)
