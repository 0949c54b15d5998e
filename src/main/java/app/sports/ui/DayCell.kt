package app.sports.ui

// DayCell — один день календаря.
// hasGames — есть ли у этого дня матчи.
data class DayCell(val date: String, val label: String, val num: String, val hasGames: Boolean)
