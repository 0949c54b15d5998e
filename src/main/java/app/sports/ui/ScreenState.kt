package app.sports.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Filter state of one list screen, kept for the life of the root screen: the search text and
 * whether the search bar is open, the selected day of a dated list and the list position.
 * rememberLastUpdated builds it; [date] is today's date for the dated list and "" otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenState(date: String, val refreshState: PullToRefreshState) {
    /** The search text. FilterUpdater kinds 0 and 4 write it. */
    val league: MutableState<String> = mutableStateOf("")
    /** Whether the search bar replaces the title row. FilterUpdater kind 1 writes it. */
    val search: MutableState<Boolean> = mutableStateOf(false)
    /** Whether the day strip is expanded; picking a day collapses it. */
    val expanded: MutableState<Boolean> = mutableStateOf(false)
    private val day: MutableState<String> = mutableStateOf(date)
    val listState = LazyListState()

    var query: String
        get() = league.value
        set(value) { league.value = value }
    val searchQuery: String get() = league.value
    val searchVisible: MutableState<Boolean> get() = search
    val searchOpen: MutableState<Boolean> get() = search
    var selectedDate: String
        get() = day.value
        set(value) { day.value = value }

    /** The day last picked in a day strip; setting it selects that day. */
    var filter: StreamFilter? = null
        set(value) {
            field = value
            if (value != null) openLeague(value.date)
        }

    /** Selects the day [date], as the "SEE <date>" button does. */
    fun openLeague(date: String) { selectedDate = date }
}

/** A day strip's pick, as StreamListLambda's day strip writes it into [ScreenState.filter]. */
typealias StreamFilter = DayCell
