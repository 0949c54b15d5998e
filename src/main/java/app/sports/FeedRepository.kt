/*
 * Holds the process-wide feed state shared by FeedConfigLoader and StreamLinkLoader: the current
 * events and config, the base and file names of the last accepted feed, and a per-event cache of
 * stream links. It also provides the plain HTTP fetch that both loaders use. The config merge and
 * toggle steps applied after a feed is accepted live here too, along with the expiry filter for
 * events. The fields are plain mutable properties written as a group at the end of a successful
 * load.
 */
package app.sports

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeedRepository {
    var cachedEvents: List<SportEvent> = emptyList()
    var config: AppConfig = AppConfig()

    var feedUrl = ""
    /**
     * Keyed by event id; filled by StreamLinkLoader and cleared by FeedConfigLoader whenever a new
     * feed is accepted.
     */
    val linksCache = HashMap<String, List<StreamLink>>()

    /**
     * Path of the accepted events file relative to feedUrl, tried first on the next load; empty
     * when the base URL itself is the file.
     */
    var feedFile: String? = null
    /**
     * Name of the config file found last time, tried first on the next config search.
     */
    var configFile: String? = null
    var eventsUrl = ""
    /**
     * Epoch milliseconds of the last successful load; 0 until then.
     */
    var lastLoadedAt = 0L

    @JvmName("fetchLinks")
    suspend fun fetchLinks(event: SportEvent, force: Boolean): Result<List<StreamLink>> = withContext(Dispatchers.IO) {
        StreamLinkLoader.load(event, force)
    }

    /**
     * Looks in the links cache first, then at the streams listed on the cached event, and returns
     * an empty list when neither exists.
     */
    fun getEventLinks(eventId: String): List<StreamLink> = linksCache[eventId] ?: cachedEvents.firstOrNull { it.id == eventId }?.streams ?: emptyList()

    /**
     * Performs one blocking GET and catches every Throwable. A 2xx response gives the body text,
     * any other status gives a null body with a short status text, and an exception gives a null
     * body with the exception's class name. The connection is disconnected in every case.
     */
    fun fetchUrl(url: String): FetchResult {
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            // Connect and read each time out after 12 seconds.
            conn.connectTimeout = 12000
            conn.readTimeout = 12000
            conn.instanceFollowRedirects = true
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Mobile Safari/537.36")
            conn.setRequestProperty("Accept", "application/json, text/plain, */*")
            conn.setRequestProperty("Cache-Control", "no-cache")
            val code = conn.responseCode
            if (code !in 200..299) {
                // Drain the error body; failures here don't change the result
                runCatching { conn.errorStream?.use { it.readBytes() } }
                FetchResult(null, if (code == 404) "404 not found" else "HTTP $code")
            } else {
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                FetchResult(body, "$code OK, ${body.length} bytes")
            }
        } catch (e: Throwable) {
            FetchResult(null, e::class.java.simpleName)
        } finally {
            runCatching { conn?.disconnect() }
        }
    }

    /**
     * Maps "on" to true and "off" to false; any other string, including "auto", keeps the
     * fallback.
     */
    private fun parseToggle(value: String, fallback: Boolean): Boolean {
        return when (value) {
            "on" -> true
            "off" -> false
            else -> fallback
        }
    }

    /**
     * The toggle strings are fixed: with "auto", messageVisible and scoreVisible keep their parsed
     * values, while "on" always sets categoriesVisible to true.
     */
    fun applyToggles(config: AppConfig): AppConfig {
        return config.copy(
            messageVisible = parseToggle("auto", config.messageVisible),
            categoriesVisible = parseToggle("on", config.categoriesVisible),
            scoreVisible = parseToggle("auto", config.scoreVisible)
        )
    }

    /**
     * Overlays patch on base field by field, choosing by kind. Fields read through pick take the
     * patch value only if the patch lists that key in given. Strings take the patch value unless
     * it is empty, collections unless they are empty, and ads only when the patch has a sdkKey.
     * For example, forceUpdate in patch.given with patch true and base false gives true, while an
     * empty patch.message over base message Hi gives Hi.
     */
    fun mergeConfig(base: AppConfig, patch: AppConfig): AppConfig {
        // The result lists keys given by either side.
        val keys = patch.given + base.given
        fun <T> pick(key: String, patchValue: T, baseValue: T): T =
            if (key in patch.given) patchValue else baseValue
        fun pickStr(patchValue: String, baseValue: String): String =
            patchValue.ifEmpty { baseValue }

        return AppConfig(
            given = keys,
            latestVersion = pick("latestVersion", patch.latestVersion, base.latestVersion),
            forceUpdate = pick("forceUpdate", patch.forceUpdate, base.forceUpdate),
            updateMessage = pickStr(patch.updateMessage, base.updateMessage),
            downloadUrl = pickStr(patch.downloadUrl, base.downloadUrl),
            website = pickStr(patch.website, base.website),
            message = pickStr(patch.message, base.message),
            messageUrl = pickStr(patch.messageUrl, base.messageUrl),
            messageVisible = pick("messageVisible", patch.messageVisible, base.messageVisible),
            shareMessage = pickStr(patch.shareMessage, base.shareMessage),
            categoriesVisible = pick("categoriesVisible", patch.categoriesVisible, base.categoriesVisible),
            scoreVisible = pick("scoreVisible", patch.scoreVisible, base.scoreVisible),
            adblockCheck = pick("adblockCheck", patch.adblockCheck, base.adblockCheck),
            defaultLink = pickStr(patch.defaultLink, base.defaultLink),
            categoryIcons = if (patch.categoryIcons.isEmpty()) base.categoryIcons else patch.categoryIcons,
            sportsOrder = if (patch.sportsOrder.isEmpty()) base.sportsOrder else patch.sportsOrder,
            logoTeamUrl = pickStr(patch.logoTeamUrl, base.logoTeamUrl),
            logoNcaafUrl = pickStr(patch.logoNcaafUrl, base.logoNcaafUrl),
            logoLeagueUrl = pickStr(patch.logoLeagueUrl, base.logoLeagueUrl),
            logoNcaafLeagueUrl = pickStr(patch.logoNcaafLeagueUrl, base.logoNcaafLeagueUrl),
            logosEnabled = pick("logosEnabled", patch.logosEnabled, base.logosEnabled),
            teamAlias = if (patch.teamAlias.isEmpty()) base.teamAlias else patch.teamAlias,
            ads = if (patch.ads.sdkKey.isNotEmpty()) patch.ads else base.ads,
            source = pickStr(patch.source, base.source)
        )
    }

    // Drops events that ended more than a day ago; without an end time, the start time plus four hours is used
    fun filterExpired(events: List<SportEvent>): List<SportEvent> {
        // 86,400,000 ms, one day.
        val staleThreshold = 24 * 3600000L
        val cutoff = System.currentTimeMillis() - staleThreshold
        return events.filter { e ->
            val ref = if (e.endTime > 0) e.endTime else if (e.startTime > 0) e.startTime + 4 * 3600000L else 0L
            // Events with neither time are always kept. With no end time and a start 27 hours ago,
            // ref is 23 hours ago, newer than the 24-hour cutoff, so the event stays; a start 30
            // hours ago gives 26 hours, and the event is dropped.
            ref == 0L || ref > cutoff
        }
    }
}
