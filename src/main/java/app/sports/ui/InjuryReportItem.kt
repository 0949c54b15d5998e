/*
 * Shows the "Injury report" section header with both counts in one subtitle; 2 out and 5
 * questionable give "2 out · 5 questionable".
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class InjuryReportItem(
    private val outCount: Int,
    private val questionableCount: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        sectionHeader(
            "Injury report",
            buildString {
                append(outCount)
                append(" out · ")
                append(questionableCount)
                append(" questionable")
            },
        )
    }
}
