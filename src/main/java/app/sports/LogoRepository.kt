package app.sports

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

    // Team-logo overrides per league, keyed by upper-cased team abbreviation. Fetched from
    // `leagues/{league}/logos.json`, refreshed at most every 6h, and skipped when the config
    // disables logos.
    object LogoRepository {
        /**
         * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000.
         */
        private const val STALE_MS = 6 * 60 * 60 * 1000L

        /**
         * Each league's map is swapped in whole, so a reader sees either the previous map or the
         * new one.
         */
        val logosByLeague =
            ConcurrentHashMap<String, Map<String, String>>() // league -> (ABBR -> logoURL)

        @Volatile
        var config: AppConfig? =
            null

        /** Bumped when a fetch brings logos, so badges resolved before it resolve again. */
        val fetchCount = mutableIntStateOf(0)

        /** Base URL of the logo server, set at start; "" when none is configured. */
        var base = ""

        /**
         * Zero means no successful fetch yet. It only advances when some league yielded logos, so
         * a round that finds nothing retries on the next call.
         */
        @Volatile
        private var lastFetchMillis = 0L

        // Leagues with logo overrides.
        private val SUPPORTED_LEAGUES = setOf("nfl", "nba", "wnba", "mlb", "nhl", "ncaa")

        /** Normalize a league name to a supported logo key ("" if there are no overrides). */
        fun normalizeLeague(league: String): String {
            val l = league.trim().lowercase()
            // Trimmed and lower-cased first, so " NCAAB " or "College Football" both map to
            // "ncaa".
            val n = if (l.startsWith("ncaa") || l.contains("college")) "ncaa" else l
            return if (n in SUPPORTED_LEAGUES) n else ""
        }

        // logos: {ABBR: logoURL, ...} per league. Refreshed at most every 6h; skipped when the
        // config disables logos. Keys are upper-cased abbreviations; only values starting with
        // "http" are kept.
        suspend fun fetchLogos() {
            // A null config counts as enabled; only an explicit false skips the fetch.
            if (config?.logosEnabled == false) return
            val base = LogoRepository.base.trim().trimEnd('/')
            if (base.isEmpty()) return
            val now = System.currentTimeMillis()
            if (lastFetchMillis>0 && (now - lastFetchMillis) < STALE_MS) return
            var fetchedAny = false
            for (league in SUPPORTED_LEAGUES) {
                // The collegiate league's node is stored under "ncaaf".
                val id = if (league == "ncaa") "ncaaf" else league
                val text =
                    ScoreboardRepository.fetchBody("$base/leagues/$id/logos.json") ?: continue
                val t = text.trim()
                if (t.isEmpty()||t=="null") continue
                val map: Map<String, String> = try {
                    val obj = JSONObject(t)
                    buildMap<String, String> {
                        for (key in obj.keys()) {
                            val url = obj.optString(key).trim()
                            // The prefix check ignores case. Upper-casing keys makes "kc" and "KC"
                            // collide, and whichever comes later in the object wins.
                            if (url.startsWith("http", true)) put(key.uppercase(), url)
                        }
                    }
                } catch (e: Throwable) {
                    Log.w("StreamApp", "logos parse failed: $league")
                    // A malformed body gives an empty map, which leaves that league's earlier
                    // logos in place.
                    emptyMap()
                }
                if (map.isNotEmpty()) {
                    logosByLeague[league] = map
                    fetchedAny = true
                }
            }
            if (fetchedAny) {
                lastFetchMillis = now
                fetchCount.intValue++
            }
        }
    }
