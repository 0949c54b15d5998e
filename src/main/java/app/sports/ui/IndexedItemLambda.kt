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
     * Only bits the caller left unset are filled in: 4 or 2 when scope changed or not, 32 or 16 for
     * index.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        if ((changed and 6) == 0) {
            flags = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changedInt(index)) 32 else 16)
        }
        if (!composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            composer.skipToGroupEnd()
            return
        }
        // Throws IndexOutOfBoundsException if index falls outside items.
        val item = items[index]
        composer.startReplaceGroup(1889502347)
        // A negative selectedIndex never matches, so nothing shows as selected.
        val selected = index == selectedIndex
        // The click handler is remembered again when the callback or the index changes.
        val inputsChanged = composer.changed(onSelect) or ((((flags and 0x70) xor 0x30) > 32 && composer.changedInt(index)) ||
            ((flags and 0x30) == 32))
        var remembered = composer.rememberedValue()
        if (inputsChanged || remembered === ComposerEmpty.marker) {
            // Captures this item's index, so each card reports its own position.
            remembered = { onSelect(index) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        EventCard(index, item, selected, onClick, composer, (flags shr 3) and 0x0E)
        composer.end(false)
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
