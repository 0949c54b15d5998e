/*
 * LeagueListContent is a function object that fills a LazyListScope with the rows of one league
 * report when invoked. With no sections it adds a single empty-state item. Otherwise it adds a tab
 * row when there are at least two sections, then either the stat leaders (category "Leaders") or
 * the injury summary followed by bottom spacing. The private composables below are thin wrappers
 * that pass the report's fields to shared list pieces. The caller owns selectedTabState, and a tab
 * click writes the new index into it.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sports.InjuryStatus
import app.sports.LeaderRow
import app.sports.model.TeamReport

/**
 * Sections are used only for their count and, through toString, as tab labels. selectedTab is the
 * index passed to the tab row, and selectedTabState receives the index of each tab click.
 */
internal class LeagueListContent(
    val sections: List<*>,
    val category: String,
    val content: TeamReport,
    val sport: String,
    val selectedTab: Int,
    val selectedTabState: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (sections.isEmpty()) {
            scope.item { emptyNote(sport) }
        } else {
            // With exactly one section there is nothing to switch between, so the tab row is left
            // out.
            if (sections.size > 1) {
                scope.item(key = "tabs") {
                    tabRow(sections, selectedTab, selectedTabState)
                }
            }
            // This is an exact, case-sensitive match, so any other category string, including
            // "leaders", takes the injury branch.
            if (category == "Leaders") {
                scope.item(key = "lead_head") {
                    statCategoryHeaderRow(content)
                }
                // Keys join the index and player name, so the same player listed twice still gets
                // distinct keys; for example, index 2 and player "Lee" give "lead_2_Lee".
                content.leaders.forEachIndexed {
                    index,
                            player ->
                    scope.item(key = ("lead_${index}_${player.playerId}")) { statLeaderRow(player, sport) }
                    // Divider only below the top leader.
                    if (index == 0 && content.leaders.size > 1) {
                        // This item has no key, so Compose tracks it by position. A list with only
                        // one leader gets no divider.
                        scope.item { HorizontalDivider() }
                    }
                }
            } else {
                // Only OUT and QUESTIONABLE are counted for the header; other statuses count
                // toward neither. For example, [OUT, OUT, QUESTIONABLE] gives out = 2 and
                // questionable = 1.
                val out = content.injuries.count {
                    it.status == InjuryStatus.OUT
                }

                val questionable = content.injuries.count {
                    it.status == InjuryStatus.QUESTIONABLE
                }

                scope.item(
                    key = "inj_head"
                ) { injuryHeaderRow(out, questionable) }
                scope.item(key = "inj") { injuryGroupBlock(content, sport) }
                // These two unkeyed spacers add 72dp of empty space after the injury block.
                scope.item { Spacer(modifier = Modifier.height(46.dp)) }
                scope.item { Spacer(modifier = Modifier.height(26.dp)) }
            }
        }
    }
}

// The rows of the Stats list, drawn with the Stats screen's own pieces.
private val LeaderRow.playerId: String get() = player

@Composable
private fun LazyItemScope.emptyNote(sport: String) = EmptyMessageItem(sport, 1).invoke(this)

@Composable
private fun tabRow(sections: List<*>, selectedTab: Int, selectedTabState: MutableState<Int>) =
    SelectableTabRow(sections.map { it.toString() }, selectedTab, { selectedTabState.value = it })

@Composable
private fun statCategoryHeaderRow(content: TeamReport) = sectionHeader(content.category, content.unit)

@Composable
private fun statLeaderRow(player: LeaderRow, sport: String) {
    // The name takes weight 1f, so it fills the remaining width and pushes the display value to
    // the row's end.
    Row(Modifier.fillMaxWidth()) {
        Text(player.player, modifier = Modifier.weight(1f), color = AppColors.textPrimary, style = TextStyles.body)
        Text(player.display, color = AppColors.textPrimary, style = TextStyles.body)
    }
}

@Composable
private fun LazyItemScope.injuryHeaderRow(out: Int, questionable: Int) = InjuryReportItem(out, questionable).invoke(this)

/**
 * Only the report's injuries list is passed on.
 */
@Composable
private fun injuryGroupBlock(content: TeamReport, sport: String) = InjuriesTab(content.injuries)
