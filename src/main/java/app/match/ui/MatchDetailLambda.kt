/*
 * Dispatches one three-argument callback to a behaviour chosen by the case number fixed at
 * construction, reading the stored items value as a different type in each case. Case 0 releases a
 * semaphore permit. Cases 1 to 4 draw Compose content through runContent, which passes on
 * unchanged the receiver, composer and change flags the caller supplied. Every other case hands
 * the first argument to a stored error handler. No cast is checked when an instance is built, so
 * the caller must pair each case number with items of the matching type, or invoke throws
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.match.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.sync.Semaphore
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.HomeRow
import app.sports.LeagueExtras
import app.sports.ui.AppColors
import app.sports.ui.CategoryLabel
import app.sports.ui.SectionHeader
import app.sports.ui.TextStyles
import app.sports.ui.divider
import app.sports.ui.textPrimary

/** Three-argument lambdas picked by [caseId]: the semaphore release run on cancellation, the match detail panels and items, and an error callback. */
class MatchDetailLambda(
    @JvmField val items: Any?,
    @JvmField val caseId: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Cases 0 and else do not use first as a composable receiver. The else branch covers every caseId
     * from 5 up and any negative one, and passes first as a Throwable.
     */
    override fun invoke(first: Any?, composer: Any?, changed: Any?) {
        // caseId never changes after construction, so a given instance takes the same branch on
        // every call.
        when (caseId) {
            // All three arguments are ignored, and each call releases one permit; the coroutines
            // Semaphore throws IllegalStateException if releases outnumber acquired permits.
            0 -> (items as Semaphore).release()
            // items must be a list of string pairs, drawn one row per pair with a divider only
            // between rows, so three pairs give two dividers.
            1 -> runContent<ColumnScope>(first, composer, changed) {
                CategoryLabel("Match info")
                (items as ArrayList<Pair<*, *>>).forEachIndexed { index, row ->
                    if (index > 0) divider()
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label sits in a fixed 74 dp column and is cut at one line; a pair
                        // ("venue", "Old Ground") shows VENUE on the left.
                        Text(
                            (row.first as String).uppercase(),
                            modifier = Modifier.width(74.dp),
                            color = AppColors.onSurfaceColor,
                            maxLines = 1,
                            style = TextStyles.labelSmall,
                        )
                        // weight(1f) gives the value all the width left after the label; a long
                        // value wraps once and then ends in an ellipsis.
                        Text(
                            row.second as String,
                            modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyles.bodyMedium,
                        )
                    }
                }
            }
            // items must be a HomeRow, and only its game and isFinal fields choose the message.
            2 -> runContent<ColumnScope>(first, composer, changed) {
                Text("NO STREAM", color = AppColors.onPrimaryColor, style = TextStyles.titleMedium)
                Spacer(modifier = Modifier.height(7.dp))
                val match = items as HomeRow
                // All four combinations are covered: no game and final gives the short closing
                // message, no game and not final says links come nearer kick-off, a game that is
                // final adds that scores are final, and a game not yet final points to the stats
                // below.
                val detailMessage = if (match.game == null && match.isFinal) {
                    "This match is over and no link was added for it."
                } else if (match.game == null) {
                    "No link has been added for this match yet. Links usually appear closer to kick-off."
                } else if (match.isFinal) {
                    "This match is over and no link was added for it. The score and stats below are final."
                } else {
                    "Scores and stats for this match are below, but no link has been added yet. Links usually appear closer to kick-off."
                }
                Text(detailMessage, color = AppColors.onSurfaceColor, lineHeight = 17.sp, style = TextStyles.titleSmall)
            }
            // items must be LeagueExtras; only its periodLabel is read and shown beside the fixed
            // heading.
            3 -> runContent<LazyGridItemScope>(first, composer, changed) {
                SectionHeader("League leaders", (items as LeagueExtras).periodLabel, Modifier)
            }
            4 -> runContent<LazyGridItemScope>(first, composer, changed) {
                // The list can hold any element type, because only its size is read.
                val results = items as List<*>
                // The plural depends on the exact count: 1 gives "1 result", while 0 and 2 give "0
                // results" and "2 results".
                Text(
                    "${results.size} result${if (results.size == 1) "" else "s"}",
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = AppColors.onPrimaryColor,
                    fontSize = 12.sp,
                )
            }
            else -> (items as (Throwable) -> Unit).invoke(first as Throwable)
        }
    }
}

/** Runs [content] with the receiver, composer and change flags this lambda was invoked with. */
private fun <S> runContent(receiver: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
    (content as (S, Composer, Int) -> Unit).invoke(receiver as S, composer as Composer, changed as Int)
}
