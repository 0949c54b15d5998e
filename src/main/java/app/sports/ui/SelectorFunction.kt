/*
 * Each selector casts the item to the type it expects, so an item of the wrong type throws
 * ClassCastException. One forwards the item unchanged, and one tests it for null.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import app.sports.Team as NamedItem

// Several small selector lambdas sharing one class, picked by selectorId
class SelectorFunction(private val selectorId: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (selectorId) {
            0 -> {
                // A non-String or null item throws; any String yields true.
                item as String
                true
            }
            1 -> (item as DatedItem).date
            2 -> {
                item as LazyGridItemSpanScope
                // A span of maxLineSpan makes the item take a full line of the grid.
                GridItemSpan(item.maxLineSpan)
            }
            3 -> (item as NamedItem).name
            4 -> {
                item!!
                // nextInt gives 0 up to 0x7FFF0000 exclusive, so the result lies in
                // 0x10000..0x7FFFFFFF and never overflows Int.
                Random.nextInt(0x7FFF0000) + 0x10000
            }
            5 -> (item as Sequence<*>).iterator()
            6 -> item
            7 -> item == null
            else -> (item as CoroutineContext.Element?) as? CoroutineDispatcher
        }
    }
}

/** The dated items selector 1 keys by: the day strip's days. */
typealias DatedItem = DayCell
