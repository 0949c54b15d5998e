/*
 * Adds one keyed, tappable row per item to a lazy list. Every row shows the same title in an
 * outlined rounded shape and passes its own item to the callback when tapped. The class is itself
 * a function of LazyListScope, so it can go wherever a list-content lambda is expected.
 */
package app.sports.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border

class LazyMatchListContent<T>(
    val items: List<T>,
    val title: String,
    val color: Color,
    val shape: RoundedCornerShape,
    val content: (T) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Each key is the item's hashCode, and Compose lazy lists require unique keys, so the
        // items must hash distinctly.
        scope.items(items, key = { it.hashCode() }) { item ->
            rowItem(item, title, color, shape, content)
        }
    }
}

/** One keyed row: [title] in a [shape] outlined in [color]; a tap hands [item] to [content]. */
@Composable
private fun <T> rowItem(item: T, title: String, color: Color, shape: RoundedCornerShape, content: (T) -> Unit) {
    // Clipping before clickable keeps the tap ripple inside the shape. Padding comes last, so the
    // whole padded area inside the border responds to taps.
    Text(
        text = title,
        modifier = Modifier.clip(shape).border(1.dp, color, shape).clickable { content(item) }.padding(12.dp),
        color = color,
    )
}
