/*
 * Fills a track-picker column with one TrackMenuItem per option: audio tracks when menuKind is 0,
 * quality options for any other menuKind. A caption comes first when there is at most one option.
 */
package app.player

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TrackMenuContent(
    private val options: List<*>,
    private val selected: Any?,
    private val activeColor: Color,
    private val onSelect: (Any) -> Unit,
    private val menuKind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) = run {
        // Audio items count as selected by matching label and quality items by matching height, so
        // options sharing a label or height are all marked.
        when (menuKind) {
            0 -> {
                if (options.size <= 1) {
                    SmallCaption("This stream has one audio track")
                }
                (options as List<AudioTrack>).forEach { option ->
                    TrackMenuItem(option.label, option.label == (selected as AudioTrack).label, activeColor, { onSelect(option) })
                }
            }
            else -> {
                if (options.size <= 1) {
                    SmallCaption("This stream has one quality")
                }
                (options as List<QualityOption>).forEach { option ->
                    TrackMenuItem(option.label, option.height == (selected as QualityOption).height, activeColor, { onSelect(option) })
                }
            }
        }
    }
}
