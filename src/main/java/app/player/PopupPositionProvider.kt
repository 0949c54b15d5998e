/*
 * Right-aligns a popup to its anchor and puts it 16 px above if that clears an 8 px top margin,
 * else 16 px below and clamped into the window.
 */
package app.player

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Right-aligns the popup with the anchor and places it above; falls back to below when there is no room.
class AnchoredPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val margin = 8
        // Floored at margin so coerceIn never gets an empty range when the popup is wider than the
        // window.
        val maxX = (windowSize.width - popupContentSize.width - margin).coerceAtLeast(margin)
        val x = (anchorBounds.right - popupContentSize.width).coerceIn(margin, maxX)
        val maxY = (windowSize.height - popupContentSize.height - margin).coerceAtLeast(margin)
        val aboveY = anchorBounds.top - popupContentSize.height - 16
        // Anchor top 100 with popup height 60 gives aboveY 24, so it goes above.
        val y = if (aboveY >= margin) aboveY else (anchorBounds.bottom + 16).coerceIn(margin, maxY)
        return IntOffset(x, y)
    }
}
