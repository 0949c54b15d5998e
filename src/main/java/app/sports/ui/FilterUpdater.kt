/*
 * Turns ScreenState into a one-value callback where kind picks the write: 0 and 4 set league, 2
 * and 3 call openLeague and then collapse expanded, and every other kind sets search. The cast
 * fails on a value of another type.
 */
package app.sports.ui

class FilterUpdater(
    private val owner: ScreenState,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.league.value = value as String
            1 -> owner.search.value = value as Boolean
            2 -> {
                owner.openLeague(value as String)
                owner.expanded.value = false
            }
            3 -> {
                owner.openLeague(value as String)
                owner.expanded.value = false
            }
            4 -> owner.league.value = value as String
            else -> owner.search.value = value as Boolean
        }
    }
}
