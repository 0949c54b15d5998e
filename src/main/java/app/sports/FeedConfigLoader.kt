/*
 * Locates and loads the sports feed by building an ordered list of candidate event-file URLs from
 * the configured base and fetching them one by one. The first candidate whose body looks like JSON
 * and yields at least one event is accepted. For a directory-style base it then searches for a
 * separate config file, merges it over the config parsed from the events text and applies the
 * fixed toggles. The accepted file names, the merged config, the unexpired events and the load
 * time are written into FeedRepository and the cache preferences. When no candidate works,
 * whatever events FeedRepository already holds are returned instead of an error.
 */
package app.sports

import app.stream.AppState
import app.stream.ConfigLists.appFiles
import app.stream.ConfigLists.eventFiles

object FeedConfigLoader {
    suspend fun load(): FeedResult {
        val feedBase = FeedUrlResolver.resolveBase(true)

        if (feedBase.isEmpty()) {
            return ErrorResult("No feed URL configured")
        }

        // Insertion-ordered set: candidates are tried in the order added, and a URL produced
        // twice, such as a remembered file equal to events.txt, is tried only once.
        val eventFileCandidates = linkedSetOf<String>()

        if (feedBase.isNotEmpty()) {
            // A feed URL whose last path segment has an extension already points at the events file
            val afterScheme = feedBase.substringAfter("://", feedBase)
            val feedPath = afterScheme.substringAfter('/', "").substringBefore('?').substringBefore('#')
            val pointsAtFile = !feedPath.isBlank() &&
                    feedPath.substringAfterLast('/', feedPath).contains('.')

            if (pointsAtFile) {
                eventFileCandidates.add(feedBase)
            }

            // The file that succeeded on the previous load is tried before the defaults.
            FeedRepository.feedFile?.let { rememberedFeedFile ->
                eventFileCandidates.add(FeedUrlResolver.joinUrl(feedBase, rememberedFeedFile))
            }

            eventFileCandidates.add(FeedUrlResolver.joinUrl(feedBase, "events.txt"))

            for (eventFile in eventFiles) {
                val cleanedBase = feedBase.trimEnd('/')
                val cleanedFile = eventFile.trimStart('/')
                eventFileCandidates.add("$cleanedBase/$cleanedFile")
            }
        }

        // Holds only the reason for the last candidate that failed; earlier reasons are
        // overwritten.
        var lastError = "Feed not reachable"

        for (eventFileUrl in eventFileCandidates.toList()) {
            val attempt = FeedRepository.fetchUrl(eventFileUrl)
            val body = attempt.body

            if (body == null) {
                lastError = "Can't reach the feed"
                continue
            }

            val eventSample = body.decodePayload().trimStart()

            // Only a body starting with { or [ after leading whitespace is parsed; anything else
            // moves on to the next candidate.
            if (!eventSample.startsWith("{") && !eventSample.startsWith("[")) {
                lastError = "Found the file but couldn't read it"
                continue
            }

            val eventText = body.decodePayload()

            var appConfig = AppConfigParser.parse(eventText)
            val events = EventParser.parseEvents(eventText)

            // A file that parses but has no events is rejected, so the next candidate is tried.
            if (events.isEmpty()) {
                lastError = "JSON loaded but no playable events"
                continue
            }

            FeedRepository.feedFile = eventFileUrl.removePrefix(feedBase).trimStart('/')
            FeedRepository.eventsUrl = eventFileUrl

            var fileConfig: AppConfig? = null

            if (feedBase.isNotEmpty()) {
                val basePath = feedBase.substringAfter("://", feedBase).substringAfter('/', "").substringBefore('?').substringBefore('#')
                val baseIsFile = !basePath.isBlank() &&
                        basePath.substringAfterLast('/', basePath).contains('.')

                // Only a directory-style feed URL gets a separate config file
                if (!baseIsFile) {
                    val configCandidates = linkedSetOf<String>()

                    FeedRepository.configFile?.let { rememberedConfig ->
                        configCandidates.add(rememberedConfig)
                    }

                    configCandidates.add("app.txt")
                    configCandidates.addAll(appFiles)

                    configSearch@ for (fileName in configCandidates) {
                        // Skips the file just accepted as the events file so it is not read a
                        // second time as config.
                        if (fileName == FeedRepository.feedFile) {
                            continue@configSearch
                        }

                        val resolvedUrl = feedBase.trimEnd('/') + "/" + fileName.trimStart('/')
                        val configBody = FeedRepository.fetchUrl(resolvedUrl).body ?: continue@configSearch
                        val configSample = configBody.decodePayload().trimStart()

                        if (!configSample.startsWith("{") && !configSample.startsWith("[")) {
                            continue@configSearch
                        }

                        // Remembered so the next load tries this config file first.
                        FeedRepository.configFile = fileName

                        // The trimmed text of the config file is cached under config_json.
                        AppState.cachePrefs?.edit()?.putString("config_json", configSample)?.apply()

                        fileConfig = AppConfigParser.parse(configSample).copy(source = fileName)
                        break@configSearch
                    }
                }
            }

            if (fileConfig != null) {
                appConfig = FeedRepository.mergeConfig(appConfig, fileConfig)
            }

            // Toggles run after the merge, so their result overrides values from both sources.
            appConfig = FeedRepository.applyToggles(appConfig)

            val freshEvents = FeedRepository.filterExpired(events)

            FeedRepository.cachedEvents = freshEvents
            FeedRepository.config = appConfig
            LogoRepository.config = appConfig
            TeamCatalog.secondaryAliases = TeamCatalog.groupTeamsByAlias(appConfig.teamAlias)

            val adblockCheck = appConfig.adblockCheck
            AppState.cachePrefs?.edit()?.putBoolean("adblock_check", adblockCheck)?.apply()

            FeedRepository.feedUrl = feedBase
            // Cached stream links belong to the previous feed, so they are dropped on every
            // successful load.
            FeedRepository.linksCache.clear()
            FeedRepository.lastLoadedAt = System.currentTimeMillis()

            AppState.cachePrefs?.edit()?.putString("events_json", eventText)?.apply()
            AppState.cachePrefs?.edit()?.putLong("saved_at", FeedRepository.lastLoadedAt)?.apply()

            return OkResult(freshEvents, appConfig)
        }

        // Falls back to the events and config FeedRepository currently holds rather than failing.
        if (FeedRepository.cachedEvents.isNotEmpty()) {
            return OkResult(FeedRepository.cachedEvents, FeedRepository.config)
        }

        return ErrorResult(lastError)
    }
}
