/*
 * Starts the home screen: it logs a screen view, shows cached events at once, then starts a
 * network refresh and a startup task. The cache is the in-memory FeedRepository copy or, failing
 * that, the events and config JSON saved in cachePrefs. A successful parse from preferences also
 * fills FeedRepository, LogoRepository and TeamCatalog, so other code reads the same data. The
 * spinner stays on only when the cache is missing or stale. Saved scores are shown before
 * MapLoader fetches new ones.
 */
package app.stream

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import app.sports.AppConfig
import app.sports.AppConfigParser
import app.sports.EventParser
import app.sports.EventScore
import app.sports.FeedRepository
import app.sports.LogoRepository
import app.sports.TeamCatalog
import app.sports.OkResult
import app.sports.SportEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class HomeLoader(
    private val events: MutableState<List<SportEvent>>,
    private val appConfig: MutableState<AppConfig>,
    private val loading: MutableState<Boolean>,
    private val scores: MutableState<Map<String, EventScore>>,
    private val refreshJob: MutableState<Job?>,
    private val loadError: MutableState<String?>,
    private val selectedEvent: MutableState<SportEvent?>,
    private val statusMessage: MutableState<String>,
    private val appContext: Context,
    private val loadScope: CoroutineScope,
) {
    suspend fun load(scope: CoroutineScope) {
        val params = arrayOf("screen_name" to "home")
        // Analytics is skipped entirely when AppState has no instance.
        val analytics = AppState.analytics
        if (analytics != null) {
            val bundle = Bundle()
            for ((key, value) in params) {
                // Each parameter value is cut to at most 100 characters before it goes into the
                // bundle.
                bundle.putString(key, value.take(100))
            }
            analytics.logEvent("screen_view", bundle)
        }

        // Use the in-memory feed if present, otherwise try the copy cached in preferences.
        val cached: OkResult? = if (FeedRepository.cachedEvents.isNotEmpty()) {
            OkResult(FeedRepository.cachedEvents, FeedRepository.config)
        } else {
            val stored = AppState.cachePrefs?.getString("events_json", "")
            try {
                // Stored JSON of 10 characters or fewer, or missing preferences, counts as no
                // cache.
                if ((stored ?: "").length > 10) {
                    val eventsJson = AppState.cachePrefs?.getString("events_json", "") ?: ""
                    val parsed = EventParser.parseEvents(eventsJson)
                    if (parsed.isNotEmpty()) {
                        // The config is first parsed from the events JSON itself. A separately
                        // stored config_json, tagged with source "cache", is then combined with it
                        // by FeedRepository.mergeConfig.
                        var parsedConfig = AppConfigParser.parse(eventsJson)
                        if ((AppState.cachePrefs?.getString("config_json", "") ?: "").isNotEmpty()) {
                            val configJson = AppState.cachePrefs?.getString("config_json", "") ?: ""
                            parsedConfig = FeedRepository.mergeConfig(
                                parsedConfig,
                                AppConfigParser.parse(configJson).copy(source = "cache")
                            )
                        }
                        val normalized = FeedRepository.applyToggles(parsedConfig)
                        // Expired events are dropped. If none remain, the cache is ignored and the
                        // repositories are left unchanged.
                        val fresh = FeedRepository.filterExpired(parsed)
                        if (fresh.isNotEmpty()) {
                            FeedRepository.cachedEvents = fresh
                            FeedRepository.config = normalized
                            LogoRepository.config = normalized
                            TeamCatalog.secondaryAliases = TeamCatalog.groupTeamsByAlias(normalized.teamAlias)
                            OkResult(fresh, normalized)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                Log.w("StreamApp", "cache parse failed")
                null
            }
        }

        // With no cache, events, config and loading are not touched here; they are left to the
        // refresh started below.
        if (cached != null) {
            events.value = cached.events
            appConfig.value = cached.config
            // Cached data older than six hours (or without a timestamp) counts as stale.
            val age = if ((AppState.cachePrefs?.getLong("saved_at", 0L) ?: 0L) == 0L) {
                Long.MAX_VALUE
            } else {
                System.currentTimeMillis() - (AppState.cachePrefs?.getLong("saved_at", 0L) ?: 0L)
            }
            loading.value = age > 21600000L
            // Scores are restored and fetched only when the cached config has scoreVisible set.
            if (cached.config.scoreVisible) {
                // Saved scores are keyed by event id. Each object entry's h, a, s, l and f fields
                // fill the EventScore arguments in that order, and entries that are not objects
                // are skipped.
                var saved: Map<String, EventScore> = emptyMap()
                try {
                    val scoresJson = AppState.cachePrefs?.getString("scores_json", "") ?: ""
                    if (scoresJson.isNotEmpty()) {
                        val json = JSONObject(scoresJson)
                        saved = buildMap {
                            val keys = json.keys()
                            while (keys.hasNext()) {
                                val id = keys.next()
                                val entry = json.optJSONObject(id) ?: continue
                                put(
                                    id,
                                    EventScore(
                                        entry.optString("h"),
                                        entry.optString("a"),
                                        entry.optString("s"),
                                        entry.optBoolean("l"),
                                        entry.optBoolean("f")
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Unreadable saved scores are ignored.
                }
                // An empty or unreadable saved map leaves the current scores unchanged.
                if (saved.isNotEmpty()) {
                    scores.value = saved
                }
                scope.launch { MapLoader(cached, scores).run() }
            }
        }
        // The refresh always starts, even with a fresh cache. It uses loadScope rather than the
        // scope given to load, and passes false where PeriodicRefresher passes true.
        startRefresh(loadScope, refreshJob, loading, events, appConfig, loadError, appContext, scores, selectedEvent, statusMessage, false)
        // StartupTask runs in the caller's scope; load returns without waiting for it.
        scope.launch { StartupTask.run() }
    }
}
