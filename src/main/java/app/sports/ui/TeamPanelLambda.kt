/*
 * Draws the body of a panel card in one of three layouts, picked by kind: a standings table for
 * the given rows, a ranked list of leaders with share bars, or a numbered group standings table.
 * TeamPanelLambda holds the data, league and fallback colour, and its invoke operator casts data
 * to the shape that kind expects before it draws rows. Each row looks up its team through
 * resolveTeam, remembered per team and league, and uses fallbackColor when no colour comes back.
 * Every layout starts with a CategoryLabel heading in the accent colour.
 */
package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sports.LeaderBlock
import app.sports.StandingGroup
import app.sports.StandingRow
import java.util.Locale

// Content of a PanelCard; kind selects which panel is drawn.
class TeamPanelLambda(
    private val data: Any?,
    private val league: String,
    private val fallbackColor: Color,
    private val kind: Int,      // 0 = in-table standings, 1 = leaders block, else = group standings
) {
    /**
     * Each branch draws its label first, then a header or the rows, so the order of calls here is
     * the order on screen.
     */
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        // Only 0 and 1 are matched exactly, so any other value, negative ones included, draws
        // group standings.
        when (kind) {
            0 -> {// In the table
                // The cast throws if data is not the type this kind expects, so kind and data
                // must always be set together.
                val table = data as InTableStandings

                CategoryLabel("In the table")
                Row(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                    Text("TEAM", Modifier.weight(1f), color = AppColors.onSurfaceColor, style = TextStyles.titleMedium)
                    // Header cells use the same 46.dp width as the value cells below, so each
                    // header sits over its column; with 3 columns they take 138.dp and TEAM gets
                    // the rest through its weight.
                    for (c in table.columns) {
                        Text(c.uppercase(Locale.ROOT), Modifier.width(46.dp), color = AppColors.onSurfaceColor, textAlign = TextAlign.End, maxLines = 1, style = TextStyles.titleMedium)
                    }

                }
                // A divider goes above every row, including the first, so the header is also set
                // apart from the first team.
                for (row in table.rows) {
                    HorizontalDivider()
                    // Keyed on team and league, resolveTeam runs again only when one of them
                    // changes, not on every recomposition.
                    val teamInfo = remember(row.team, league) { resolveTeam(row.team, league) }
                    Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
                        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The logo gets the resolved team colour when there is one, otherwise
                            // the panel's fallback colour.
                            teamLogo(abbr = row.team, color = teamInfo.color ?: fallbackColor, size = 22, league = league)
                            Text(row.team, color = AppColors.outlineColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyles.bodyLarge)
                        }
                        // The last value of a row is highlighted
                        for ((j, value) in row.values.withIndex()) {
                            // For a row with 3 values only index 2 counts as last; an empty values
                            // list draws no cells at all, because lastIndex is -1 and the loop
                            // does not run.
                            val last = j == row.values.lastIndex
                            Text(value, Modifier.width(46.dp), color = if (last) AppColors.outlineColor else AppColors.outlineVariantColor, textAlign = TextAlign.End, maxLines = 1, style = if (last) TextStyles.titleSmall else TextStyles.labelMedium)
                        }
                    }
                }
            }
            1 -> {// Leaders
                val leaders = data as LeaderBlock

                CategoryLabel(leaders.category)
                // The position shown is the list index plus one, so the order of leaders.rows
                // decides the ranking.
                for ((i, row) in leaders.rows.withIndex()) {
                    val teamInfo = remember(row.team, league) { resolveTeam(row.team, league) }

                    Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("${i + 1}", Modifier.width(16.dp), color = AppColors.onSurfaceColor, style = TextStyles.labelMedium)   // Position
                        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) {
                            // A blank team skips only the logo; the player name and the bar are
                            // still drawn, and the bar then uses whatever colour resolveTeam
                            // returns for that blank value, or the fallback.
                            if (!row.team.isBlank()) teamLogo(abbr = row.team, color = teamInfo.color ?: fallbackColor, size = 20, league = league)
                            // With fill = false the name takes only the width it needs, up to the
                            // space left, and is cut with an ellipsis beyond that.
                            Text(row.player, Modifier.weight(1f, fill = false), color = AppColors.outlineColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyles.bodyLarge)        // The player
                        }
                        // The value and its unit share a bottom edge, so the smaller unit text
                        // sits level with the foot of the larger value.
                        Row(verticalAlignment = Alignment.Bottom) {
                            Text(row.display, color = AppColors.outlineColor, style = TextStyles.titleSmall)                   // Value recorded by this player
                            // The unit and the 4.dp gap before it are left out when the block has
                            // a blank unit.
                            if (!leaders.unit.isBlank()) {
                                Spacer(Modifier.width(4.dp))
                                Text(leaders.unit, color = AppColors.onSurfaceColor, style = TextStyles.labelLarge)               // The unit for this value metric
                            }
                        }
                    }
                    Spacer(Modifier.height(5.dp))
                    // Bar showing the player's share, in the team's colour
                    Box(Modifier.fillMaxWidth().height(3.dp).clip(CircleShape).background(AppColors.surfaceVariantColor)) {
                        // The inner box covers row.fraction of the grey track's width, so 0.6
                        // fills 60% of it. Both boxes are clipped to CircleShape to give the bar
                        // rounded ends.
                        Box(Modifier.fillMaxWidth(row.fraction).fillMaxHeight().clip(CircleShape).background(teamInfo.color ?: fallbackColor))
                    }
                }
            }
            else -> {// Group standings
                // Same layout as the in-table branch, plus a position number before each logo.
                val standings = data as StandingGroup

                CategoryLabel(standings.title)
                Row(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                    Text("TEAM", Modifier.weight(1f), color = AppColors.onSurfaceColor, style = TextStyles.titleMedium)
                    for (c in standings.columns) {
                        // Kotlin's uppercase() without arguments does not depend on the device
                        // locale, so this matches the Locale.ROOT call in the in-table header.
                        Text(c.uppercase(), Modifier.width(46.dp), color = AppColors.onSurfaceColor, textAlign = TextAlign.End, maxLines = 1, style = TextStyles.titleMedium)

                    }
                }
                for ((i, team) in standings.rows.withIndex()) {
                    HorizontalDivider()
                    val teamInfo = remember(team.team, league) { resolveTeam(team.team, league) }
                    Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
                        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The rank comes from the order of standings.rows, not from any value
                            // in the row, and its 16.dp cell keeps logos lined up for ranks up to
                            // two digits.
                            Text("${i + 1}", Modifier.width(16.dp), color = AppColors.onSurfaceColor, style = TextStyles.labelMedium)
                            teamLogo(abbr = team.team, color = teamInfo.color ?: fallbackColor, size = 22, league = league)
                            Text(team.team, color = AppColors.outlineColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyles.bodyLarge)
                        }
                        // The last value of a row is highlighted
                        for ((j, value) in team.values.withIndex()) {
                            val last = j == team.values.lastIndex
                            Text(value, Modifier.width(46.dp), color = if (last) AppColors.outlineColor else AppColors.outlineVariantColor, textAlign = TextAlign.End, maxLines = 1, style = if (last) TextStyles.titleSmall else TextStyles.labelMedium)
                        }

                    }
                }
            }
        }
    }
}

/** The rows of both teams of a match in one standings group, under that group's [columns]. */
class InTableStandings(val columns: List<String>, val rows: List<StandingRow>)

/** A panel card's small upper-case title. */
@Composable
fun CategoryLabel(text: String) {
    /**
     * The colour is read from LocalAccentColor, so each label takes the accent colour supplied
     * higher up in the composition.
     */
    Text(text.uppercase(Locale.ROOT), Modifier.padding(bottom = 8.dp), color = LocalAccentColor.current, style = TextStyles.labelSmall)
}
