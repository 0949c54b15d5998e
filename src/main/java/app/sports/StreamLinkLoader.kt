/*
 * Resolves the stream links for one event, preferring links already on the event and then the
 * shared links cache before fetching the event's links file. The file may be a bare JSON array, an
 * object holding an array under one of several keys, or a single link object. StreamParser turns
 * whichever is found into StreamLink values. A non-empty result is stored in
 * FeedRepository.linksCache under the event id, while empty results and fetch errors come back as
 * failures and are not cached, so a later call fetches again.
 */
package app.sports

import org.json.JSONArray
import org.json.JSONObject

object StreamLinkLoader {
    suspend fun load(
        event: SportEvent,
        forceNetworkRefresh: Boolean
    ): Result<List<StreamLink>> {
        // Links embedded in the event win and are never cached or refreshed here, even when a
        // refresh is forced.
        if (event.streams.isNotEmpty()) {
            return Result.success(event.streams)
        }

        val eventId = event.id

        // A forced refresh drops the cached entry first, so a failed fetch leaves nothing cached
        // for this event.
        if (forceNetworkRefresh) {
            FeedRepository.linksCache.remove(eventId)
        } else {
            val cachedLinks = FeedRepository.linksCache[eventId]
            if (cachedLinks != null) {
                return Result.success(cachedLinks)
            }
        }

        val streamsFileUrl = event.linksPath

        // No links file is a success with an empty list, unlike a fetched file with no links,
        // which is a failure.
        if (streamsFileUrl.isEmpty()) {
            return Result.success(emptyList())
        }

        // Any path starting with http, including https, is used as is. A relative path is joined
        // to the loaded feed base, or to a freshly resolved base when feedUrl is still empty.
        val resolvedStreamsUrl = if (streamsFileUrl.startsWith("http")) {
            streamsFileUrl
        } else {
            val baseForResolve = FeedRepository.feedUrl.ifEmpty { FeedUrlResolver.resolveBase(false) }
            FeedUrlResolver.joinUrl(baseForResolve, streamsFileUrl)
        }

        val streamsBody = FeedRepository.fetchUrl(resolvedStreamsUrl).body
            ?: return Result.failure(Exception("Couldn't load streams"))

        val streamsText = streamsBody.decodePayload().trim()
        var parsedLinks: List<StreamLink> = emptyList()

        if (streamsText.isNotEmpty()) {
            // A body that starts with [ but does not parse as an array falls through to the object
            // parse below, which also fails, ending in the no-streams failure.
            val topArray = if (streamsText.startsWith("[")) {
                try {
                    JSONArray(streamsText)
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }

            if (topArray != null) {
                parsedLinks = StreamParser.parseArray(topArray)
            } else {
                val root = try {
                    JSONObject(streamsText)
                } catch (e: Throwable) {
                    null
                }

                if (root != null) {
                    // Links may sit under one of several keys, either as an array or as an array in a string
                    var keyedLinks: List<StreamLink>? = null

                    // Keys are tried in this order, and the first one yielding a non-empty list
                    // wins; a key whose array parses to nothing does not stop the search.
                    for (key in listOf("links", "streams", "servers", "sources")) {
                        val array = root.optJSONArray(key)
                        if (array != null) {
                            val list = StreamParser.parseArray(array)
                            if (list.isNotEmpty()) {
                                keyedLinks = list
                                break
                            }
                        }

                        val text = root.opt(key) as? String
                        if (text != null && text.trimStart().startsWith("[")) {
                            val nestedArray = try {
                                JSONArray(text)
                            } catch (e: Throwable) {
                                null
                            }
                            if (nestedArray != null) {
                                val list = StreamParser.parseArray(nestedArray)
                                if (list.isNotEmpty()) {
                                    keyedLinks = list
                                    break
                                }
                            }
                        }
                    }

                    if (keyedLinks != null) {
                        parsedLinks = keyedLinks
                    } else {
                        // Without any matching key, the whole object is treated as one link at
                        // index 0.
                        val singleLink = StreamParser.parseObject(root, 0)
                        if (singleLink != null) {
                            parsedLinks = listOf(singleLink)
                        }
                    }
                }
            }
        }

        if (parsedLinks.isEmpty()) {
            return Result.failure(Exception("No streams available for this match yet"))
        }

        // Stored under the same id used for the lookup above, so the next call without force
        // returns this list without a fetch.
        FeedRepository.linksCache[event.id] = parsedLinks

        return Result.success(parsedLinks)
    }
}
