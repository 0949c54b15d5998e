package app.core

import app.sports.StandingGroup
import app.sports.ui.EmptyMessageItem
import app.sports.ui.LazyItemContent
import app.sports.ui.TableItems

import composition.ComposableBlock
import formatting.Formatting
import lazylist.ListScope
import state.StateHolder

import org.json.JSONArray

import yads.sy0
import yads.vq0

/**
 * Kind comes from the constructor used. With kind 0, items is a vq0; with kind 1, it is a list of
 * StandingGroup.
 */
class ListContentBuilder : Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val selectedIndex: Int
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
                val scope = p1 as ListScope?
                val groups = items as List<*>
                val name = tableName
                // With no groups, only the empty message is shown; selectedIndex is not used.
                if (groups.isEmpty()) {
                    ListScope.addItem(scope, null, ComposableBlock(1696634631, true, EmptyMessageItem(name, 2)), 3)
                } else {
                    // selectedIndex must be a valid index into groups, or the lookup below throws.
                    val index = selectedIndex
                    // The tab row appears only when there is more than one group.
                    if (groups.size > 1) {
                        val tabLabels = LazyItemContent(groups, index, selectedTab as StateHolder<*>?, 1)
                        ListScope.addItem(scope, "tabs", ComposableBlock(1042749232, true, tabLabels), 2)
                    }
                    // Keying by title gives each group's table its own item key.
                    val key = Formatting.concat("table_", (groups[index] as StandingGroup).title)
                    val table = LazyItemContent(groups, index, name, 2)
                    ListScope.addItem(scope, key, ComposableBlock(-2039585214, true, table), 2)
                    // The table is followed by a fixed item and then a message, after the optional
                    // tabs.
                    ListScope.addItem(scope, null, TableItems.fixedItem, 3)
                    ListScope.addItem(scope, null, ComposableBlock(1860313098, true, EmptyMessageItem(name, 3)), 3)
                }
                return Unit
            }
        }
    }

    constructor(items: List<*>?, selectedIndex: Int, tableName: String?, selectedTab: StateHolder<*>?) {
        kind = 1
        this.items = items
        this.selectedIndex = selectedIndex
        this.tableName = tableName
        this.selectedTab = selectedTab
    }
}
