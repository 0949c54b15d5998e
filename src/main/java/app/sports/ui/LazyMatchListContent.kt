package app.sports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

class LazyMatchListContent<T>(
    val items: List<T>,
    val title: String,
    val color: Color,
    val shape: RoundedCornerShape,
    val content: (T) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Lazy list keys must be unique, so no two items may share a hash code.
        scope.items(items, key = { it.hashCode() }) { item ->
            rowItem(item, title, color, shape, content)
        }
    }
}
