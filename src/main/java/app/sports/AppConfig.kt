/*
 * Holds the app's settings as one immutable value; every field has a default, so an instance built
 * with no arguments is complete, and copy() can change single fields.
 */
package app.sports

/**
 * Text fields and collections default to empty and latestVersion to 0; forceUpdate and
 * messageVisible default to false, while categoriesVisible, scoreVisible, adblockCheck and
 * logosEnabled default to true.
 */
data class AppConfig(
    val given: Set<String> = emptySet(),
    val latestVersion: Int = 0,
    val forceUpdate: Boolean = false,
    val updateMessage: String = "",
    val downloadUrl: String = "",
    val website: String = "",
    val message: String = "",
    val messageUrl: String = "",
    val messageVisible: Boolean = false,
    val shareMessage: String = "",
    val categoriesVisible: Boolean = true,
    val scoreVisible: Boolean = true,
    val adblockCheck: Boolean = true,
    val defaultLink: String = "",
    val categoryIcons: Map<String, String> = emptyMap(),
    val sportsOrder: List<String> = emptyList(),
    val logoTeamUrl: String = "",
    val logoNcaafUrl: String = "",
    val logoLeagueUrl: String = "",
    val logoNcaafLeagueUrl: String = "",
    val logosEnabled: Boolean = true,
    val teamAlias: Map<String, String> = emptyMap(),
    val ads: AdsConfig = AdsConfig(),
    val source: String = "",
)
