/*
 * Adds one unkeyed item that shows title and subtitle through ItemContent, passing 1 when kind is
 * 0 and 2 for any other kind.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    private val title: String,
    private val subtitle: String,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        when (kind) {
            0 -> {
                lazyList.item(key = null) {
                    ItemContent(title, subtitle, 1).invoke(this)
                }
            }

            else -> {
                lazyList.item(key = null) {
                    ItemContent(title, subtitle, 2).invoke(this)
                }
            }
        }
    }
}
