package app.sports.ui

/**
 * The tabs of the bottom bar, in bar order. Also read as DayTab, Section and ScreenTab.
 */
enum class SportsTab(val label: String) {
    SCORES("Scores"),
    TV("TV"),
    TABLE("Table"),
    STATS("Stats"),
}
