/*
 * Produces one of two list callbacks, and the constructor used fixes which one through kind. Kind
 * 0 takes a received JSONArray and passes it to sy0.a together with the captured index, vq0, name
 * and tab. Kind 1 fills a LazyListScope with standings. With no groups it adds only a message.
 * Otherwise it adds optional tabs, the selected group's table, a spacer and a closing message.
 */
package app.core

import app.sports.StandingGroup
import app.sports.ui.EmptyMessageItem
import app.sports.ui.LazyItemContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import org.json.JSONArray

import yads.sy0
import yads.vq0

class ListContentBuilder : Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val selectedIndex: Int
    /**
     * Holds a vq0 for kind 0 and a List of StandingGroup for kind 1; invoke casts it according to
     * kind, so a mismatched value fails the cast.
     */
    @JvmField val items: Any?
    @JvmField val tableName: String?
    @JvmField val selectedTab: Any?

    constructor(selectedIndex: Int, source: vq0?, tableName: String?, selectedTab: Any?) {
        kind = 0
        this.selectedIndex = selectedIndex
        items = source
        this.tableName = tableName
        this.selectedTab = selectedTab
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val array = p1 as JSONArray?
                return sy0.a(selectedIndex, items as vq0?, tableName, selectedTab, array)
            }
            else -> {
                val scope = p1 as LazyListScope
                val groups = items as List<*>
                val name = tableName
                if (groups.isEmpty()) {
                    scope.item { EmptyMessageItem(name ?: "", 2).invoke(this) }
                } else {
                    val index = selectedIndex
                    // Tabs are added only when there are two or more groups; with a single group
                    // the table is the first item.
                    if (groups.size > 1) {
                        val tabLabels = LazyItemContent(groups, index, selectedTab as MutableState<*>?, 1)
                        scope.item("tabs") { tabLabels.invoke(this) }
                    }
                    // Keying the table by the selected group's title gives it a new item identity
                    // when the tab changes, e.g. title "East" gives "table_East". selectedIndex
                    // must be a valid index into groups.
                    val key = "table_" + (groups[index] as StandingGroup).title
                    val table = LazyItemContent(groups, index, name, 2)
                    scope.item(key) { table.invoke(this) }
                    // The table is followed by a fixed item and then a message, after the optional
                    // tabs.
                    // TableItems.fixedItem, a constant item, is not in the tree: a spacer stands in.
                    scope.item { Spacer(Modifier.height(4.dp)) }
                    scope.item { EmptyMessageItem(name ?: "", 3).invoke(this) }
                }
                return Unit
            }
        }
    }

    constructor(items: List<*>?, selectedIndex: Int, tableName: String?, selectedTab: MutableState<*>?) {
        kind = 1
        this.items = items
        this.selectedIndex = selectedIndex
        this.tableName = tableName
        this.selectedTab = selectedTab
    }
}
