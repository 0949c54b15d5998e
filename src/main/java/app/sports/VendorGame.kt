/*
 * Holds one game from a vendor feed: teams, scores, records, status, clock, line lists, venue,
 * broadcast, date, start time and logos, all read by HomeRow.
 */
package app.sports

data class VendorGame(
    val id: String, val league: String,
    val away: String, val home: String, val awayScore: Int, val homeScore: Int, val hasScore: Boolean,
    val awayRecord: String, val homeRecord: String, val status: String, val clock: String,
    val period: Int, val venue: String, val broadcast: String, val awayWinPct: Int,
    val awayLine: List<String>, val homeLine: List<String>,
    val date: String, val startsAtMs: Long, val awayLogo: String, val homeLogo: String,
)
