package app.sports.ui

// DayCell: one day of the calendar.
// hasGames: whether any games fall on this day.
data class DayCell(val date: String, val label: String, val num: String, val hasGames: Boolean)
