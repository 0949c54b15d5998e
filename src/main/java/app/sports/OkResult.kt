/*
 * A FeedResult carrying the fetched SportEvent list with an AppConfig.
 */
package app.sports

data class OkResult(val events: List<SportEvent>, val config: AppConfig) : FeedResult()
