/*
 * Renders one of two composable bodies, chosen by the constructor used. The mode 0 constructor
 * stores a league name, two team names and two lists. The other constructor stores a matchup row,
 * two team records and two callbacks. Both forms share the same untyped fields, and invoke casts
 * them back according to mode, so the mode must match what the constructor stored.
 */
package app.sports.ui

import layout.Spacers
import material.TextKt
import runtime.Composer
import app.sports.HomeRow
import ui.Modifier
import java.util.Locale

/** MatchupPreview body: score breakdown by period (mode 0) or the matchup item (other modes). */
class LeagueSectionLambda : Function3<Any?, Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 for the string and list form, 1 for the matchup form.
     */
    val mode: Int
    private val league: Any?
    private val homeName: Any?
    private val awayName: Any?
    private val homeStats: Any?
    private val awayStats: Any?

    constructor(leagueName: String, homeTeamName: String, awayTeamName: String, summary: List<*>?, stats: List<*>?) {
        mode = 0
        league = leagueName
        homeName = homeTeamName
        // homeStats and awayStats hold the two lists here, but hold the two callbacks in the
        // matchup form.
        homeStats = summary
        awayName = awayTeamName
        awayStats = stats
    }

    constructor(match: HomeRow, homeTeam: TeamInfo, awayTeam: TeamInfo, resultsCallback: () -> Unit, callback: () -> Unit) {
        mode = 1
        league = match
        homeName = homeTeam
        awayName = awayTeam
        homeStats = resultsCallback
        awayStats = callback
    }

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                val c = p2
                val p1Int = p3
                if (!c.shouldExecute(p1Int and 1, (p1Int and 0x11) != 16)) {
                    c.skipToGroupEnd()
                } else {
                    val leagueKey = league as String
                    // Uppercasing with Locale.ROOT makes the match independent of case and device
                    // locale. MLB is tested first, so a name containing both markers gets "BY
                    // INNING". For example, "nhl" becomes "NHL" and gives "BY PERIOD", while "NBA"
                    // falls through to "BY QUARTER".
                    val leagueUpper = leagueKey.uppercase(Locale.ROOT)
                    val sectionLbl = when {
                        leagueUpper.contains("MLB", ignoreCase = false) -> "BY INNING"
                        leagueUpper.contains("NHL", ignoreCase = false) -> "BY PERIOD"
                        else -> "BY QUARTER"
                    }
                    TextKt.Text(sectionLbl, androidx.compose.foundation.layout.a_2.j(Modifier.empty, 14.0f, 14.0f, 14.0f, 0.0f, 8), AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, c, 384, 1572864, 65528)

                    // Either list may be null; both are passed on unchanged to PeriodBreakdown.
                    val summaryList = homeStats as List<*>?
                    val statsList = awayStats as List<*>?

                    PeriodBreakdown(
                        homeName as String,
                        summaryList,
                        awayName as String,
                        statsList,
                        leagueKey,
                        c,
                        0
                    )
                    Spacers.spacer(c, androidx.compose.foundation.layout.c_2.c(Modifier.empty, 4f))
                }
            }
            else -> {
                val c = p2
                val p1Int = p3
                if (!c.shouldExecute(p1Int and 1, (p1Int and 0x11) != 16)) {
                    c.skipToGroupEnd()
                } else {
                    // The callbacks go to MatchupCard in stored order: resultsCallback first, then
                    // callback.
                    @Suppress("UNCHECKED_CAST")
                    val mHome = homeStats as () -> Unit
                    @Suppress("UNCHECKED_CAST")
                    val mAway = awayStats as () -> Unit
                    MatchupCard(
                        league as HomeRow,
                        homeName as TeamInfo,
                        awayName as TeamInfo,
                        mHome,
                        mAway,
                        c,
                        0
                    )
                }
            }
        }
    }
}
