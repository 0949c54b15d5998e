/*
 * Renders one list entry chosen by kind: 0 gives SectionHeader, 1 and 2 share the sectionHeader
 * card, and any other value gives a one-line caption.
 */
package app.sports.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemContent(val title: String, val subtitle: String, val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // In the caption only a blank title can be dropped, because the "All times" part is never
        // blank; title " Week 3 " with subtitle "ET" gives "Week 3  ·  All times ET".
        when (kind) {
            0 -> SectionHeader(title, subtitle, Modifier)
            1, 2 -> sectionHeader(title, subtitle)
            else -> Text(
                text = listOf(title.trim(), "All times $subtitle").filter { !it.isBlank() }.joinToString("  ·  "),
                modifier = Modifier.padding(top = 14.dp),
                color = AppColors.onSurfaceColor,
                maxLines = 1,
                style = AppTypography.bodyLarge
            )
        }
    }
}
