/*
 * Draws one of three matchup pieces from one shared set of values: a win probability panel, a
 * score summary or a team probability bar. The first constructor takes the mode as an argument,
 * while the second always builds the panel. In every mode, invoke first lets the composer skip the
 * body through shouldExecute. Otherwise it hands the same match, teams and fallback color to the
 * chosen composable.
 */
package app.sports.ui

import layout.Arrangement
import layout.RowLayout
import layout.Spacers
import material.TextKt
import node.ComposeUiNode
import nodes.ComposeNodeSync
import runtime.Composer
import runtime.Updater
import app.sports.HomeRow
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier

/** Win probability panel (mode 0), score summary item (mode 1) or probability bar item (other modes). */
class MatchupLambda : Function3<Any?, Composer, Int, Unit> {
    private val awayTeam: TeamInfo
    private val fallbackColor: Long
    private val match: HomeRow
    private val mode: Int
    private val homeTeam: TeamInfo

    constructor(match: HomeRow, homeTeam: TeamInfo, awayTeam: TeamInfo, arg: Long, mode: Int) {
        this.mode = mode
        this.homeTeam = homeTeam
        // In the panel, the fallback color replaces the home team's color when that color is null.
        // In the score and bar modes it is passed on unchanged.
        this.fallbackColor = arg
        this.awayTeam = awayTeam
        this.match = match
    }

    constructor(homeTeam: TeamInfo, fallbackColor: Long, awayTeam: TeamInfo, match: HomeRow) {
        this.mode = 0
        this.homeTeam = homeTeam
        this.fallbackColor = fallbackColor
        this.awayTeam = awayTeam
        this.match = match
    }

    override fun invoke(
        modifier: Any?,
        c: Composer,
        u: Int,
    ) {
        when (mode) {
            0 -> {
                if (!c.shouldExecute(u and 1, (u and 0x11) != 16)) {
                    c.skipToGroupEnd()
                    return
                }

                CategoryLabel("Win probability", c, 6)
                // The away side falls back to AppColors.awayFallback, not to the stored
                // fallbackColor.
                val homeCol: Long = if (homeTeam.color != null) homeTeam.color.value else fallbackColor
                val awayCol: Long =
                    if (awayTeam.color != null) awayTeam.color.value else AppColors.awayFallback
                // The bar is given the away win percentage from the match.
                ProbabilityBar(homeCol, awayCol, match.getAwayWinPct(), 6, null, c, 3072, 16)
                Spacers.spacer(c, androidx.compose.foundation.layout.c_2.c(Modifier.empty, 8f))
                val nodeMutableState = androidx.compose.foundation.layout.c_2.a(Modifier.empty, 1.0f)
                // The two labels are pushed to opposite ends by SpaceBetween. The row node opened
                // below is closed by the end(true) after the second label.
                val horiz =
                    RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.Top, c, 6)
                val density = c.compositeKeyHash
                val localMod = c.currentLocals()
                val scopeUpdate = ComposedModifier.materialize(c, nodeMutableState)
                val factory = ComposeUiNode.factory
                c.startReusableNode()
                if (c.inserting) c.createNode(factory)
                else c.useNode()

                Updater.set(c, horiz, ComposeUiNode.setMeasurePolicy)
                Updater.set(c, localMod, ComposeUiNode.setLocals)
                val setComposite = ComposeUiNode.setCompositeKeyHash
                if (c.inserting || c.rememberedValue() != density)
                    ComposeNodeSync.sync(density, c, density, setComposite)
                Updater.set(c, scopeUpdate, ComposeUiNode.setModifier)
                // Both labels use one percentage and its complement to 100. With getAwayWinPct()
                // at 62, the left text is the home team's abbr (or the match's away abbreviation
                // when blank) followed by "62%". The right text is the away team's abbr (or the
                // match's home abbreviation) followed by "38%".
                val left = "${homeTeam.abbr.ifBlank { match.getAwayAbbr() }}  ${match.getAwayWinPct()}%"
                TextKt.Text(left, null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, c, 384, 1575936, 57338)
                TextKt.Text("${awayTeam.abbr.ifBlank { match.getHomeAbbr() }}  ${100 - match.getAwayWinPct()}%", null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, c, 384, 1575936, 57338)
                c.end(true)
            }

            1 -> {
                if (!c.shouldExecute(u and 1, (u and 0x11) != 16)) {
                    c.skipToGroupEnd()
                    return
                }
                // Score summary item built from the stored match, both teams and the fallback
                // color.
                ScoreSummary(match, homeTeam, awayTeam, fallbackColor, c, 0)
            }

            else -> {
                if (!c.shouldExecute(u and 1, (u and 0x11) != 16)) {
                    c.skipToGroupEnd()
                    return
                }
                // Probability bar item; it receives the same four values as the score summary.
                TeamProbabilityBar(match, homeTeam, awayTeam, fallbackColor, c, 0)
            }
        }
    }
}
