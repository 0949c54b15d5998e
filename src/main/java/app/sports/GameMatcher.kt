package app.sports

import java.util.Locale
import kotlin.math.abs

/** Finds the scoreboard game a feed event stands for, by its two teams and its start time. */
object GameMatcher {
    /** Team keys (away, home) of the games last matched, in their order; cleared for a new list. */
    var cache: List<Pair<String, String>> = emptyList()

    /** "LEAGUE|ABBR" of the catalog team the name stands for in that league, else the name itself. */
    private fun teamKey(name: String, league: String): String =
        TeamCatalog.findTeam(name, league)?.let { "${it.league}|${it.abbr}" } ?: name.lowercase(Locale.ROOT).trim()

    /**
     * The game nearest in start time that [event] matches in this pass: pass 1 needs both teams
     * within 6 h, pass 2 both teams within 36 h or with a start time missing, pass 3 one team
     * within 6 h. team1IsAway tells whether the event's team1 is the game's away team.
     */
    fun match(event: SportEvent, games: List<VendorGame>, pass: Int): Matched? {
        if (cache.size != games.size) cache = games.map { teamKey(it.away, it.league) to teamKey(it.home, it.league) }
        val eventKeys = HashMap<String, Pair<String, String>>()
        var best: Matched? = null
        var bestGap = Long.MAX_VALUE
        for ((i, game) in games.withIndex()) {
            val (away, home) = cache[i]
            val (t1, t2) = eventKeys.getOrPut(game.league) { teamKey(event.team1, game.league) to teamKey(event.team2, game.league) }
            val team1IsAway = when {
                t1 == away && t2 == home -> true
                t1 == home && t2 == away -> false
                pass < 3 -> null
                t1 == away || t2 == home -> true
                t1 == home || t2 == away -> false
                else -> null
            } ?: continue
            val gap = if (event.startTime > 0 && game.startsAtMs > 0) abs(event.startTime - game.startsAtMs) else Long.MAX_VALUE
            if (if (gap == Long.MAX_VALUE) pass != 2 else gap > (if (pass == 2) 36 else 6) * 3_600_000L) continue
            if (best == null || gap < bestGap) {
                best = Matched(game, team1IsAway)
                bestGap = gap
            }
        }
        return best
    }
}
