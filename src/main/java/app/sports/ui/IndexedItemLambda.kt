package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.sports.StreamLink

/** Item content for an indexed lazy list of events; selecting an item reports its index. */
class IndexedItemLambda(
    private val items: List<StreamLink>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Only bits the caller left unset are filled in: 4 or 2 when p1 changed or not, 32 or 16 for
     * index.
     */
    override fun invoke(p1: LazyItemScope, index: Int, c: Composer, u: Int) {
        var used = u
        if ((u and 6) == 0) {
            used = u or (if (c.changed(p1)) 4 else 2)
        }
        if ((u and 0x30) == 0) {
            used = used or (if (c.changedInt(index)) 32 else 16)
        }
        if (!c.shouldExecute(used and 1, (used and 0x93) != 146)) {
            c.skipToGroupEnd()
            return
        }
        // Throws IndexOutOfBoundsException if index falls outside items.
        val item = items[index]
        c.startReplaceGroup(1889502347)
        // A negative selectedIndex never matches, so nothing shows as selected.
        val selected = index == selectedIndex
        // The click handler is remembered again when the callback or the index changes.
        val changed = c.changed(onSelect) or ((((used and 0x70) xor 0x30) > 32 && c.changedInt(index)) ||
            ((used and 0x30) == 32))
        var rt = c.rememberedValue()
        if (changed || rt === ComposerEmpty.marker) {
            // Captures this item's index, so each card reports its own position.
            rt = { onSelect(index) }
            c.updateRememberedValue(rt)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = rt as () -> Unit
        EventCard(index, item, selected, onClick, c, (used shr 3) and 0x0E)
        c.end(false)
    }
}

// The composer calls above in the form they are written, on the real Composer.
private object ComposerEmpty {
    val marker: Any? get() = Composer.Empty
}

private fun Composer.changedInt(value: Int): Boolean = changed(value)

// Runs the body when a parameter changed or the composer is not skipping (runtime 1.7 has no shouldExecute).
private fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

private fun Composer.end(unused: Boolean) = endReplaceGroup()

/** The item's card: the stream option row for [link], called with this lambda's composer. */
@Suppress("UNCHECKED_CAST")
private fun EventCard(index: Int, link: StreamLink, selected: Boolean, onClick: () -> Unit, c: Composer, changed: Int) {
    val content: @Composable () -> Unit = { StreamOptionRow(index, link, selected, onClick) }
    (content as (Composer, Int) -> Unit).invoke(c, changed)
}
