/*
 * Moves a date string forward or back by a number of days and returns the result as yyyy-MM-dd in
 * DateUtils.easternZone.
 */
package app.sports.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.sports.DateUtils

object DateOffsetFormatter {
    @JvmStatic
    fun formatDateOffset(days: Int, date: String): String {
        val calendar = DateUtils.parseDate(date)
        // DAY_OF_YEAR rolls over into month and year, so days = 2 applied to a December 31 date
        // gives January 2; negative days go backward.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        val timeInMillis = calendar.timeInMillis
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = DateUtils.easternZone
        return format.format(Date(timeInMillis))
    }
}
