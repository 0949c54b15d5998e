/*
 * Turns a sports-schedule payload into a list of SportEvent values sorted by their order field.
 * parseEvents decodes the text through PayloadDecoder, finds the array of event objects and hands
 * each one to parseEvent. parseEvent may unwrap an inner payload object, then reads each field
 * through firstString, checking that inner object and the outer element. Start and end times come
 * from numeric epochs or from text run through parseDate, which tries the fixed patterns in
 * dateFormats before falling back to dateTimePattern. Every key list is searched in its listed
 * order, so the first key with a usable value wins.
 */
package app.sports

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import teams.TeamNames

object EventParser {
    /**
     * Tried in this order on the root object. Each key may hold the event array itself, or an
     * object whose values are events keyed by id.
     */
    val eventContainerKeys = listOf("events", "matches", "data", "items", "result", "list")
    val payloadKeys = listOf("event", "data", "payload", "json")
    val idKeys = listOf("id", "event_id", "match_id", "eid", "_id", "identifier")
    val orderKeys = listOf("order_index", "orderIndex", "order", "position", "sort")
    /**
     * eventName and event_name lead both this list and leagueKeys, so when those keys are present
     * the league equals the title.
     */
    val titleKeys = listOf("eventName", "event_name", "title", "name", "match", "match_name")
    val leagueKeys = listOf("eventName", "event_name", "league", "tournament", "competition")
    val team1Keys = listOf("teamAName", "teamA", "team1", "home", "home_team", "homeTeam", "t1")
    val team2Keys = listOf("teamBName", "teamB", "team2", "away", "away_team", "awayTeam", "t2")
    val logo1Keys = listOf("teamAFlag", "teamALogo", "logo1", "homeLogo", "home_logo", "image1")
    val logo2Keys = listOf("teamBFlag", "teamBLogo", "logo2", "awayLogo", "away_logo", "image2")
    /**
     * league and tournament appear here too, so without a category key the league name becomes the
     * category.
     */
    val categoryKeys = listOf("category", "sport", "league", "tournament", "cat", "sport_name")
    val categoryLogoKeys = listOf(
        "categoryLogo",
        "category_logo",
        "categoryIcon",
        "category_icon",
        "leagueLogo",
    )
    val dateKeys = listOf(
        "date", "matchDate", "match_date", "day",
        "liveTiming", "live_timing", "liveTime", "live_time",
        "startTiming", "start_timing",
        "dateTime", "date_time", "datetime",
    )
    val timeKeys = listOf("time", "matchTime", "match_time", "kickoff", "start")
    /**
     * Values under these keys count only when they read as whole numbers; the
     * seconds-or-milliseconds rule is applied in parseEvent.
     */
    val startTimeKeys = listOf("start_time", "startTime", "timestamp", "utc")
    val statusKeys = listOf("status", "state", "match_status")
    val visibleKeys = listOf("visible", "available", "enabled", "active", "show", "is_active")
    val hideKeys = listOf("hide", "hidden", "is_hidden", "isHidden")
    val posterKeys = listOf("poster", "posterEvent", "poster_event", "is_poster", "isPoster")
    /**
     * Keys skipped when scanning every value for a date or a poster URL, so links, keys and logos
     * under these names are never taken as a start time or an image.
     */
    val linkLikeKeys = listOf(
        "links", "link", "linksPath", "links_path", "path", "url", "stream", "api",
        "tokenApi", "token_api", "drm", "license",
        "key", "categoryLogo", "category_logo", "leagueLogo",
        "sofaId", "web_url", "download_url", "message_url", "share_message",
        "logo", "image", "img", "icon", "flag", "crest", "badge",
        "poster", "posterImage", "poster_image", "thumb", "thumbnail",
        "teamALogo", "teamBLogo", "teamAFlag", "teamBFlag",
        "team1Logo", "team2Logo", "team1Flag", "team2Flag",
        "homeLogo", "awayLogo", "home_logo", "away_logo",
        "team_a_logo", "team_b_logo", "team_a_flag", "team_b_flag",
    )
    /**
     * An http value containing any of these, ignoring case, is treated as a stream and never
     * chosen as a poster image.
     */
    val streamExtensions = listOf(
        ".m3u8", ".mpd", ".ts", ".mp4", ".mkv", "/embed", "embed/", ".php", ".txt",
    )
    val posterImageKeys = listOf(
        "imageUrl", "image_url", "imgUrl", "img_url", "posterImage",
        "poster_image", "posterImg", "poster_img", "posterUrl", "poster_url",
        "banner", "bannerImage", "image", "thumbnail",
    )
    val subtitleKeys = listOf("subTitle", "subtitle", "sub_title", "subHeading", "sub_heading")
    val endTimeKeys = listOf(
        "endTime", "end_time", "liveEndTime", "live_end_time",
        "endTiming", "end_timing", "finishTime", "finish_time",
    )
    val endDateKeys = listOf("endDate", "end_date")
    val appKeys = listOf("apps", "app_ids", "appIds", "targets")
    /**
     * Searched twice: once for a stream array, once for a plain links path string.
     */
    val streamListKeys = listOf("links", "streams", "sources", "servers", "channels", "stream_links")
    val sofaIdKeys = listOf("sofaId", "sofa_id", "sofascoreId", "sofascore_id", "eventId")

    /**
     * A cheap test for a three-part date or an H:MM time. It gates which values reach parseDate
     * and whether a value counts as date-like when choosing the status.
     */
    val dateLikePattern = Regex(
        "\\d{1,4}\\s*[/\\-.]\\s*\\d{1,2}\\s*[/\\-.]\\s*\\d{1,4}" +
        "|\\d{1,2}\\s*:\\s*\\d{2}",
    )

    /**
     * Tried in order. Day-first forms come before month-first ones, so "05/06/2025" parses as 5
     * June.
     */
    val dateFormats = listOf(
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm",
        "yyyy-MM-dd hh:mm:ss a",
        "yyyy-MM-dd hh:mm a",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd",
        "dd/MM/yyyy hh:mm:ss a",
        "dd/MM/yyyy hh:mm a",
        "dd/MM/yyyy HH:mm:ss",
        "dd/MM/yyyy HH:mm",
        "dd/MM/yyyy",
        "dd-MM-yyyy hh:mm:ss a",
        "dd-MM-yyyy hh:mm a",
        "dd-MM-yyyy HH:mm:ss",
        "dd-MM-yyyy HH:mm",
        "dd-MM-yyyy",
        "MM/dd/yyyy hh:mm:ss a",
        "MM/dd/yyyy hh:mm a",
        "MM/dd/yyyy HH:mm:ss",
        "MM/dd/yyyy HH:mm",
    )

    /**
     * Returns epoch milliseconds in UTC, or 0 when nothing parses. A result from the fixed formats
     * is returned without the one-year-back, two-years-ahead window, which applies only to the
     * regex path below.
     */
    fun parseDate(raw: String): Long {
        // A pipe counts as a space, so "2025-03-01|18:30" becomes "2025-03-01 18:30" and can match
        // a format with a space.
        val cleaned = raw.trim().replace("|", " ").replace("\\s+".toRegex(), " ")
        if (cleaned.isEmpty()) return 0

        for (pattern in dateFormats) {
            try {
                // A new formatter for each pattern. Strict parsing rejects values such as month 13
                // instead of rolling them into the next year.
                val sdf = SimpleDateFormat(pattern, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                    isLenient = false
                }
                val pos = ParsePosition(0)
                val parsed = sdf.parse(cleaned, pos)
                // A prefix match is not enough; "2025-03-01 18:30 extra" fails every format and
                // falls through to the regex.
                // So does a two-digit year, which "yyyy" reads as 25 AD (before 1970); the regex
                // widens it to 2025.
                if (parsed != null && pos.index == cleaned.length && parsed.time > 0) return parsed.time
            } catch (e: Throwable) { }
        }

        // Fallback for text no format consumed whole, such as "2025.03.14" or a date followed by
        // words; no match gives 0.
        val match = dateTimePattern.find(cleaned) ?: return 0
        val groups = match.groupValues
        val p1 = groups[1].toIntOrNull() ?: return 0
        val p2 = groups[2].toIntOrNull() ?: return 0
        val p3 = groups[3].toIntOrNull() ?: return 0

        // A four-digit first part marks year-month-day; otherwise the year is the last part.
        val firstIsYear = groups[1].length == 4
        var year = if (firstIsYear) p1 else p3
        // Only a short trailing year is widened: "14/03/25" gives 25 + 2000 = 2025. A four-digit
        // year outside 2000..2100, or a year in the first part, gives 0.
        if (year !in 2000..2100) {
            if (!firstIsYear && groups[3].length <= 2) {
                year += 2000
            } else return 0
        }

        var calMonth = if (firstIsYear) p2 else p1
        var calDay = if (firstIsYear) p3 else p2

        // Without a leading year the day comes first, unless only the first part can be a month
        if (!firstIsYear) {
            // Worked cases: 14/03 swaps to month 3, day 14; 05/06 swaps to month 6, day 5; only
            // 03/14 keeps month 3, day 14.
            if (calMonth > 12 || calDay <= 12) {
                val tmp = calMonth
                calMonth = calDay
                calDay = tmp
            }
        }

        // The day is checked only against 31 here; a day the month lacks is left to the calendar
        // below.
        if (calMonth !in 1..12 || calDay !in 1..31 || year !in 2000..2100) return 0

        // Missing time groups are empty strings and read as 0, giving midnight.
        var hour = groups[4].toIntOrNull() ?: 0
        val min = groups[5].toIntOrNull() ?: 0
        val sec = groups[6].toIntOrNull() ?: 0
        val ampm = groups[7].lowercase()
        // Only the first letter of AM or PM is captured: "7:30 p" gives 19:30 and "12:05 a" gives
        // 00:05. A 'p' on an hour of 12 or more leaves it unchanged.
        if (ampm == "p") {
            if (hour < 12) hour += 12
        } else if (ampm == "a") {
            if (hour == 12) hour = 0
        }

        if (hour !in 0..23 || min !in 0..59 || sec !in 0..59) return 0

        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() also zeroes the milliseconds, which set() leaves at the current time.
            clear()
            isLenient = false
            set(year, calMonth - 1, calDay, hour, min, sec)
        }.let { cal ->
            try {
                // The non-lenient calendar throws here for a date such as 30 February; the catch
                // turns that into 0.
                val ms = cal.timeInMillis
                val now = System.currentTimeMillis()
                // Only accept dates from one year ago up to two years ahead
                if (ms < now - 365L * 24 * 60 * 60 * 1000 || ms > now + 2 * 365L * 24 * 60 * 60 * 1000) {
                    return 0
                }
                ms
            } catch (e: Throwable) {
                0
            }
        }
    }

    /**
     * Groups 1 to 3 are the date parts. Groups 4 and 5 are hour and minute after one to three
     * non-digits such as "T", " " or ", ". Group 6 holds optional seconds and group 7 one AM/PM
     * letter. The whole time part is optional.
     */
    val dateTimePattern = Regex(
        "(\\d{1,4})\\s*[/\\-.]\\s*(\\d{1,2})\\s*[/\\-.]\\s*(\\d{1,4})" +
        "(?:\\D{1,3}(\\d{1,2})\\s*:\\s*(\\d{2})(?:\\s*:\\s*(\\d{2}))?" +
        "\\s*([AaPp])?)?"
    )

    /**
     * Checks every key in first before any key in second and returns the first non-empty scalar,
     * trimmed, as text. Nested objects, arrays, JSON null and the text "null" are skipped; a
     * number 1700000000 comes back as "1700000000". Callers treat the "" returned on no match as
     * absent.
     */
    fun firstString(keys: List<String>, first: JSONObject, second: JSONObject): String {
        for (obj in arrayOf(first, second)) {
            for (key in keys) {
                val v = obj.opt(key) ?: continue
                if (v == JSONObject.NULL) continue
                if (v is JSONObject || v is JSONArray) continue
                val s = v.toString().trim()
                if (s.isNotEmpty() && s != "null") return s
            }
        }
        return ""
    }

    /**
     * The first present key with a usable value decides; blank strings are skipped. Any other
     * string, such as "maybe", reads as false. Numbers are truncated, so 0.5 reads as false. With
     * no such key the answer is false.
     */
    fun isFlagTrue(json: JSONObject, keys: List<String>): Boolean {
        for (key in keys) {
            if (!json.has(key)) continue
            when (val v = json.opt(key)) {
                is Boolean -> return v
                is Number -> return v.toInt() != 0
                is String -> {
                    val s = v.trim().lowercase()
                    if (s.isEmpty()) continue
                    return s == "1" || s == "true" || s == "yes" || s == "on"
                }
                else -> continue
            }
        }
        return false
    }

    /**
     * Mirror of isFlagTrue with the opposite default. Absent keys, blank strings and unknown words
     * such as "maybe" count as visible; only false, zero and the listed words hide.
     */
    fun isVisible(json: JSONObject): Boolean {
        for (key in visibleKeys) {
            if (!json.has(key)) continue
            when (val v = json.opt(key)) {
                is Boolean -> return v
                is Number -> return v.toInt() != 0
                is String -> {
                    val s = v.trim().lowercase()
                    if (s.isEmpty()) continue
                    return s != "0" && s != "false" && s != "no" && s != "off" && s != "hidden"
                }
                else -> continue
            }
        }
        return true
    }

    /**
     * Ties in order keep payload order, because sortedBy is stable. Text that is not JSON, or has
     * no array of events, yields an empty list. An event whose parsing throws is dropped without
     * stopping the others.
     */
    fun parseEvents(payload: String): List<SportEvent> {
        val decoded = PayloadDecoder.decode(payload).trim()
        if (decoded.isEmpty()) return emptyList()

        var array: JSONArray? = null
        // A top-level array that fails to parse leaves array null, so the result is empty.
        if (decoded.startsWith("[")) {
            try {
                array = JSONArray(decoded)
            } catch (e: Throwable) {
            }
        } else {
            val root = try {
                JSONObject(decoded)
            } catch (e: Throwable) {
                return emptyList()
            }
            // The first key holding an array or an object ends the search, even when that object
            // contains no events.
            for (key in eventContainerKeys) {
                val direct = root.optJSONArray(key)
                if (direct != null) {
                    array = direct
                    break
                }
                val nested = root.optJSONObject(key)
                if (nested != null) {
                    // Events keyed by id: the key becomes the id when the event has none
                    val values = JSONArray()
                    for (nestedKey in nested.keys()) {
                        nested.optJSONObject(nestedKey)?.let {
                            if (!it.has("id")) it.put("id", nestedKey)
                            values.put(it)
                        }
                    }
                    array = values
                    break
                }
            }
            // Last resort: the first key whose value is a non-empty array starting with an object.
            if (array == null) {
                for (key in root.keys()) {
                    val value = root.opt(key)
                    if (value is JSONArray && value.length() > 0 && value.opt(0) is JSONObject) {
                        array = value
                        break
                    }
                }
            }
        }

        val list = array ?: return emptyList()
        val out = ArrayList<SportEvent>(list.length())
        for (index in 0 until list.length()) {
            // Non-object entries are skipped but still use up an index, so fallback ids and orders
            // follow payload positions.
            val json = list.optJSONObject(index) ?: continue
            runCatching { parseEvent(json, index) }.getOrNull()?.let { out.add(it) }
        }
        return out.sortedBy { it.order }
    }

    /**
     * Returns null when the event is hidden, has neither a stream array nor a links path, or ends
     * up without a name. rawJson is the array element; json is its inner payload when one is
     * found, or otherwise rawJson itself.
     */
    fun parseEvent(rawJson: JSONObject, index: Int): SportEvent? {
        // The first payload key holding an object, or a string that parses as one, wins. "data" is
        // also a container key in parseEvents.
        val json = payloadKeys.firstNotNullOfOrNull { key ->
            when (val value = rawJson.opt(key)) {
                is JSONObject -> value
                is String -> if (value.trim().startsWith("{")) {
                    runCatching { JSONObject(value) }.getOrNull()
                } else null
                else -> null
            }
        } ?: rawJson

        // Both levels must pass: a hide flag or a false visibility value on either drops the
        // event.
        if (!isVisible(json) || !isVisible(rawJson) ||
            isFlagTrue(json, hideKeys) || isFlagTrue(rawJson, hideKeys)
        ) return null

        var team1 = firstString(team1Keys, json, rawJson)
        val rawTeam2 = firstString(team2Keys, json, rawJson)
        var team2 = rawTeam2
        var name = firstString(titleKeys, json, rawJson)

        // Splitting runs only when no first-team key is set. "Arsenal - Chelsea" gives team1
        // "Arsenal" and team2 "Chelsea". Separators are tried in list order, not by position in
        // the title, and pos > 0 ignores one at the very start.
        if (team1.isEmpty() && name.isNotEmpty()) {
            val separators = listOf(" vs ", " VS ", " Vs ", " v ", " - ", " x ")
            for (sep in separators) {
                val pos = name.indexOf(sep)
                if (pos > 0) {
                    team1 = name.substring(0, pos).trim()
                    team2 = name.substring(pos + sep.length).trim()
                    break
                }
            }
        }
        // The name is rebuilt from the two teams, so a title such as "Arsenal - Chelsea" becomes
        // "Arsenal vs Chelsea".
        if (team1.isNotEmpty() && team2.isNotEmpty()) {
            name = "$team1 vs $team2"
        }

        // Numeric values below 1e11 are taken as seconds
        val startNumber = firstString(startTimeKeys, json, rawJson).toLongOrNull()
        // Example: 1700000000 becomes 1700000000000 ms, while 1700000000000 is kept as it is.
        var startTime = startNumber?.let {
            if (it < 100000000000L) it * 1000L else it
        } ?: 0L

        // A numeric start, even 0, skips all text parsing, so a start of 0 leaves the event
        // without a time.
        if (startNumber == null) {
            val dateVal = firstString(dateKeys, json, rawJson)
            val timeVal = firstString(timeKeys, json, rawJson)
            if (dateVal.isNotEmpty()) {
                // Date and time may sit under separate keys: "2025-03-01" and "18:30" combine to
                // "2025-03-01 18:30".
                val combined = if (timeVal.isNotEmpty()) "$dateVal $timeVal" else dateVal
                val parsed = parseDate(combined)
                if (parsed > 0) startTime = parsed
            }

            // Fall back to any date-like value; keys naming a date or time win
            if (startTime <= 0) {
                // Scans json first, then rawJson. A contextual key in rawJson still replaces a
                // plain value taken from json, but a plain value never replaces a start already
                // set.
                for (src in arrayOf(json, rawJson)) {
                    var bestEpoch = 0L
                    var foundContextual = false
                    for (key in src.keys()) {
                    if (linkLikeKeys.any { key.equals(it, true) }) continue
                    val v = src.opt(key)
                    if (v == null || v == JSONObject.NULL || v is JSONObject || v is JSONArray) continue
                    val str = v.toString().trim()
                        // The 6..40 length limit skips short numbers and long text before the
                        // heavier parse.
                        if (str.length !in 6..40) continue
                        if (!dateLikePattern.containsMatchIn(str)) continue
                        val epoch = parseDate(str)
                        if (epoch <= 0) continue
                        val lowerKey = key.lowercase()
                        if (lowerKey.contains("date") || lowerKey.contains("time") || lowerKey.contains("start") || lowerKey.contains("live") || lowerKey.contains("schedul")) {
                            startTime = epoch
                            foundContextual = true
                            break
                        }
                        if (bestEpoch == 0L) bestEpoch = epoch
                    }
                    if (foundContextual) break
                    if (bestEpoch > 0 && startTime <= 0) {
                        startTime = bestEpoch
                    }
                }
            }
        }

        var endTime = 0L
        // A numeric end follows the same seconds-or-milliseconds rule as the start.
        val endVal = firstString(endTimeKeys, json, rawJson)
        if (endVal.isNotEmpty()) {
            val endLong = endVal.toLongOrNull()
            if (endLong != null) {
                endTime = if (endLong < 100000000000L) endLong * 1000L else endLong
            } else {
                val endDate = firstString(endDateKeys, json, rawJson).ifEmpty { firstString(dateKeys, json, rawJson) }
                // An end holding only a time borrows the date part of endDate, or else of the
                // start date, cut at the first space, T or pipe. Date "2025-03-01T18:00" with end
                // "20:00" gives "2025-03-01 20:00". With no date at all the text parses to 0.
                var parsedEnd = parseDate(
                    if (endVal.contains("/") || endVal.contains("-")) endVal else "${endDate.split(' ', 'T', '|').first()} $endVal",
                )
                // An end before the start belongs to the next day
                if (parsedEnd in 1L until startTime) parsedEnd += 86_400_000L
                // Example: a start of 23:00 and an end of "01:00" on the same date parse 22 hours
                // apart in the wrong order; the end moves to 01:00 on the next day.
                endTime = parsedEnd
            }
        }

        // Lowercased only for the keyword tests; statusLabel below keeps the original case.
        val rawStatus = firstString(statusKeys, json, rawJson).lowercase()
        val now = System.currentTimeMillis()
        val status = when {
            // Finish words in the status override any timing.
            rawStatus.contains("finish") || rawStatus.contains("ended") ||
            rawStatus.contains("complete") || rawStatus.contains("full time") ||
            rawStatus == "ft" || rawStatus == "final" -> LiveStatus.FINISHED
            // With no usable start, any date-like value, even one parseDate rejected, marks the
            // event upcoming. Only without one does the status text decide, and unknown text
            // counts as live.
            startTime <= 0 -> {
                var hasDate = false
                for (src in arrayOf(json, rawJson)) {
                for (key in src.keys()) {
                    if (linkLikeKeys.any { key.equals(it, true) }) continue
                    val v = src.opt(key)
                    if (v == null || v == JSONObject.NULL || v is JSONObject || v is JSONArray) continue
                    val str = v.toString().trim()
                    if (str.length in 6..40 && dateLikePattern.containsMatchIn(str)) {
                        hasDate = true
                        break
                    }
                }
                if (hasDate) break
                }
                if (hasDate) LiveStatus.UPCOMING
                else when {
                    rawStatus.contains("live") -> LiveStatus.LIVE
                    rawStatus.contains("upcoming") || rawStatus.contains("soon") -> LiveStatus.UPCOMING
                    else -> LiveStatus.LIVE
                }
            }
            else -> {
                // Without an end time an event counts as live for four hours
                val effectiveEnd = if (endTime > startTime) endTime else startTime + 4L * 60 * 60 * 1000
                // Example: start 18:00 with no later end is upcoming before 18:00, live through
                // 22:00 inclusive and finished after. An end not after the start also falls back
                // to the four hours.
                when {
                    now < startTime -> LiveStatus.UPCOMING
                    now <= effectiveEnd -> LiveStatus.LIVE
                    else -> LiveStatus.FINISHED
                }
            }
        }

        // json is checked before rawJson. The first stream key whose array, or array text, gives a
        // non-empty result from StreamParser.parseArray supplies the links.
        var streamLinks: List<StreamLink> = emptyList()
        for (src in arrayOf(json, rawJson)) {
            for (key in streamListKeys) {
                val array = when (val value = src.opt(key)) {
                    is JSONArray -> value
                    is String -> if (value.trim().startsWith("[")) {
                        runCatching { JSONArray(value) }.getOrNull()
                    } else null
                    else -> null
                } ?: continue
                val parsed = StreamParser.parseArray(array)
                if (parsed.isNotEmpty()) {
                    streamLinks = parsed
                    break
                }
            }
            if (streamLinks.isNotEmpty()) break
        }

        // A plain string under the same keys is a links path when it ends in .txt or .json or
        // contains a slash. Both this and streamLinks may end up set.
        var linksPath = ""
        for (src in arrayOf(json, rawJson)) {
            for (key in streamListKeys) {
                val value = src.opt(key)
                val raw = when (value) {
                    is String -> value.trim()
                    else -> null
                }
                if (raw.isNullOrEmpty()) continue
                if (raw.startsWith("[") || raw.startsWith("{")) continue
                if (raw.endsWith(".txt") || raw.endsWith(".json") || raw.contains("/")) {
                    linksPath = raw
                    break
                }
            }
            if (linksPath.isNotEmpty()) break
        }

        // An event is kept only with at least one of the two.
        if (streamLinks.isEmpty() && linksPath.isEmpty()) return null

        val explicitPoster = isFlagTrue(json, posterKeys) || isFlagTrue(rawJson, posterKeys)
        var imageUrl = firstString(posterImageKeys, json, rawJson)

        val hasTeam2 = team2.isNotBlank()
        val hasRawTeam2 = rawTeam2.isNotBlank()
        // The second team came only from splitting the title
        val autoPoster = hasTeam2 && !hasRawTeam2
        // This reduces to an explicit poster flag, or no second team from either a team key or the
        // title split. "Grand Prix" alone is a poster; "Arsenal vs Chelsea" with no team keys is
        // not.
        val isPoster = explicitPoster || (!hasRawTeam2 && !autoPoster)

        // A poster without an image first takes the first team's logo, then the first http string
        // outside the link-like keys that contains no stream extension. Non-posters never search
        // further.
        if (imageUrl.isEmpty() && isPoster) {
            imageUrl = firstString(logo1Keys, json, rawJson)
            if (imageUrl.isEmpty()) {
                for (src in arrayOf(json, rawJson)) {
                    for (key in src.keys()) {
                        if (linkLikeKeys.any { key.equals(it, true) }) continue
                        val value = src.opt(key)
                        if (value is String) {
                            val trimmed = value.trim()
                            if (trimmed.startsWith("http", true) &&
                                streamExtensions.none { ext -> trimmed.contains(ext, true) }
                            ) {
                                imageUrl = trimmed
                                break
                            }
                        }
                    }
                    if (imageUrl.isNotEmpty()) break
                }
            }
        } else if (imageUrl.isEmpty()) {
            imageUrl = ""
        }

        val rawSubtitle = firstString(subtitleKeys, json, rawJson)
        // A poster without a subtitle shows the first team, when there is one.
        var subtitle = if (isPoster) rawSubtitle.ifEmpty { team1 } else rawSubtitle
        // A nameless event takes the subtitle, so a poster with only a first-team key still gets a
        // name.
        if (name.isEmpty()) name = subtitle
        if (name.isEmpty()) return null

        // id and order check rawJson before json, so the outer element's values beat the inner
        // payload's. Fallbacks use the array index, such as "e3".
        val id = firstString(idKeys, rawJson, json).ifEmpty { "e$index" }
        // Team fields stay blank for posters. Without a first team, the whole name is passed to
        // TeamNames.
        val team1Name = if (isPoster) "" else TeamNames.display(team1.ifEmpty { name })
        val team2Name = if (isPoster) "" else TeamNames.display(team2)
        val tag1 = if (isPoster) "" else TeamNames.code(team1.ifEmpty { name })
        val tag2 = if (isPoster) "" else TeamNames.code(team2)
        val logo1 = if (isPoster) "" else firstString(logo1Keys, json, rawJson)
        val logo2 = if (isPoster) "" else firstString(logo2Keys, json, rawJson)
        // An event with neither a category nor a league value falls into "Other".
        val category = firstString(categoryKeys, json, rawJson).ifEmpty { "Other" }
        val categoryLogo = firstString(categoryLogoKeys, json, rawJson)
        val league = firstString(leagueKeys, json, rawJson)
        val statusLabel = firstString(statusKeys, json, rawJson)
        val sofaId = firstString(sofaIdKeys, json, rawJson)
        // A non-integer order such as "2.5" falls back to the index.
        val order = firstString(orderKeys, rawJson, json).toIntOrNull() ?: index

        return SportEvent(
            id, name, team1Name, team2Name, tag1, tag2, logo1, logo2,
            category, categoryLogo, league, startTime, endTime,
            isPoster, imageUrl, subtitle, status, statusLabel,
            streamLinks, linksPath, sofaId, order,
        )
    }
}
