/*
 * Builds one league's LeagueExtras from its text bundle by running four separate section parsers
 * in turn: period label, standings, leaders and injuries. Each array section first goes through
 * LeagueRepository.parseJsonArray and then parseOrEmpty. A null array or a thrown exception
 * empties only that section, and the other sections still fill in. Rows without a team or player
 * name are dropped, and a group or block whose rows all drop is skipped. The returned result is
 * marked loaded even when every section came out empty.
 */
package app.sports

import android.util.Log
import org.json.JSONArray
import org.json.JSONTokener

/**
 * Parses the four raw payloads into a [LeagueExtras].
 * A malformed or missing file simply yields empty output rather than throwing.
 */
class SportsPageParser(
    private val league: String,
    private val texts: TextBundle,
) {
    fun parse(): LeagueExtras {
        val periodLabel = parsePeriodLabel(texts.periodLabel)

        val standingsArray = LeagueRepository.parseJsonArray(texts.standings)
        val standings =
            standingsArray?.let { parseOrEmpty("standings") { parseStandings(it) } } ?: emptyList()

        val leadersArray = LeagueRepository.parseJsonArray(texts.leaders)
        val leaders =
            leadersArray?.let { parseOrEmpty("leaders") { parseLeaders(it) } } ?: emptyList()

        val injuriesArray = LeagueRepository.parseJsonArray(texts.injuries)
        val injuries =
            injuriesArray?.let { parseOrEmpty("injuries") { parseInjuries(it) } } ?: emptyList()

        return LeagueExtras(
            league = league,
            periodLabel = periodLabel,
            standings = standings,
            leaders = leaders,
            injuries = injuries,
            loaded = true,
        )
    }

    /**
     * Run a section parser, but treat its failure as that section having no data rather than an
     * error, so a malformed section does not throw out of [parse]; [parsePeriodLabel] already
     * neutralizes its own failure.
     */
    private fun <T> parseOrEmpty(what: String, block: () -> List<T>): List<T> =
        runCatching { block() }.onFailure {
            // Only the section name is logged; the exception itself is not passed to the log call.
            Log.w("StreamApp", "$what parse failed")
        }.getOrDefault(emptyList())

    private fun parsePeriodLabel(raw: String?): String {
        // The file is either a bare display string or a JSON-encoded string ("\"12\"").
        val text = raw?.trim().orEmpty()
        // Returning early for the literal null matters because the tokener would yield
        // JSONObject.NULL, whose toString is the text null rather than an empty label.
        if (text.isEmpty() || text == "null") return ""
        // A quoted value such as "\"12\"" decodes to 12, and an unquoted number or word is also
        // converted by toString; if tokenizing throws, the raw text is used with its surrounding
        // quotes trimmed.
        return runCatching { JSONTokener(text).nextValue()?.toString() ?: "" }
            .getOrElse { text.trim('"') }
    }

    private fun parseStandings(array: JSONArray): List<StandingGroup> {
        val groups = mutableListOf<StandingGroup>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val columns = LeagueRepository.stringList(obj, "columns")
            val rows = obj.optJSONArray("rows") ?: continue
            val parsedRows =
                (0 until rows.length()).mapNotNull { j ->
                    val row = rows.optJSONObject(j) ?: return@mapNotNull null
                    // A row without a team name is dropped, while its values are kept as given and
                    // are not checked against the length of columns.
                    val team = row.optString("team").trim()
                    if (team.isEmpty()) return@mapNotNull null
                    StandingRow(team, LeagueRepository.stringList(row, "values"))
                }
            if (parsedRows.isEmpty()) continue
            // An untitled group is named by its index in the input array, so the second entry
            // becomes Group 2 even if an earlier entry was skipped.
            val title = obj.optString("title").trim().ifEmpty { "Group ${i + 1}" }
            groups += StandingGroup(title, columns, parsedRows)
        }
        return groups
    }

    private fun parseLeaders(array: JSONArray): List<LeaderBlock> {
        val blocks = mutableListOf<LeaderBlock>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val rows = obj.optJSONArray("rows") ?: continue
            val parsedRows =
                (0 until rows.length()).mapNotNull { j ->
                    val row = rows.optJSONObject(j) ?: return@mapNotNull null
                    val player = row.optString("player").trim()
                    if (player.isEmpty()) return@mapNotNull null
                    // A missing fraction reads as 0 and NaN becomes 0; other values are clamped to
                    // 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.
                    LeaderRow(
                        player = player,
                        team = row.optString("team").trim(),
                        display = row.optString("display").trim(),
                        fraction = row.optDouble("fraction", 0.0).toFloat().let { f ->
                            if (f.isNaN()) 0f else f.coerceIn(0f, 1f)
                        },
                    )
                }
            if (parsedRows.isEmpty()) continue
            // A missing category falls back to Leaders, while the unit may stay empty.
            blocks +=
                LeaderBlock(
                    category = obj.optString("category").trim().ifEmpty { "Leaders" },
                    unit = obj.optString("unit").trim(),
                    rows = ArrayList(parsedRows),
                )
        }
        return blocks
    }

    /**
     * Rows are ordered by the ordinal of the parsed status, and because sortedBy is stable,
     * injuries with the same status keep their input order.
     */
    private fun parseInjuries(array: JSONArray): List<InjuryRow> =
        (0 until array.length()).mapNotNull { i ->
            val obj = array.optJSONObject(i) ?: return@mapNotNull null
            val player = obj.optString("player").trim()
            if (player.isEmpty()) return@mapNotNull null
            InjuryRow(
                player = player,
                team = obj.optString("team").trim(),
                position = obj.optString("position").trim(),
                note = obj.optString("note").trim(),
                status = InjuryStatusParser.parse(obj.optString("status")),
            )
        }.sortedBy { it.status.ordinal }
}
