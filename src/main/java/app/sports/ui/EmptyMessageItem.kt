/*
 * Shows a team's empty-state card chosen by kind: 0 when nothing is streaming, 1 when there are no
 * leaders or injury report, 2 when there are no standings. Any other kind shows a caption, which
 * adds the points rule only when teamName equals "NHL" in any letter case.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class EmptyMessageItem(private val teamName: String, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when(kind){
            0 -> infoCard(
                "No $teamName streams right now",
                "Nothing from $teamName is streaming at the moment. Today's fixtures are on Scores."
            )
            1 -> infoCard(
                "Nothing filed yet",
                "No leaders or injury report for $teamName right now. These fill in once the season has a few games played."
            )
            2 -> infoCard(
                "No table yet",
                "No standings have been published for $teamName. They appear once the season is under way."
            )
            else -> caption(
                if (teamName.equals("NHL", ignoreCase = true)) "Points: 2 for a win, 1 for an overtime loss. Top eight shown." else "Top eight shown."
            )
        }
    }
}
