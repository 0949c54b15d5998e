/*
 * Serves as one class for two item types: the private constructor stores a kind tag and untyped
 * slots, each public constructor fills them, and invoke casts them back by kind. Kind 0 draws a
 * filter bar from the sizes of two lists; kind 1 draws an event card.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.sports.SportEvent

class SectionItem private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val showAll: Boolean,
    private val onSelect: Function<Unit>
) {
    constructor(event: SportEvent, onOpen: () -> Unit, onToggle: () -> Unit, showAll: Boolean) :
        this(1, event, onOpen, showAll, onToggle)

    constructor(showAll: Boolean, options: List<*>, selected: List<*>, onSelect: (Boolean) -> Unit) :
        this(0, options, selected, showAll, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            // The cast holds because only the list constructor sets kind 0, and it stores a
            // (Boolean) -> Unit in this slot.
            val onSelect = this.onSelect as (Boolean) -> Unit
            StreamFilterBar(
                showAll,
                (first as List<*>).size,
                (second as List<*>).size,
                onAll = { onSelect(false) },
                onFav = { onSelect(true) }
            )
        } else {
            EventCard(
                first as SportEvent,
                null
            )
        }
    }
}
