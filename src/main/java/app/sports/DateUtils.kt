package app.sports

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers — date fields "yyyy-MM-dd" string form mein rehte hain.
 *
 * Parsing/formatting hamesha ek hi timezone (US Eastern)
 * me hoti hai. localIsoFormat() device local zone use karta hai.
 */
object DateUtils {

    val easternZone: TimeZone = TimeZone.getTimeZone("America/New_York")

    /**
     * A getter builds a new SimpleDateFormat on every access; that class is not thread-safe, so
     * instances are never shared.
     */
    private val parseFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = easternZone
        }

    // Parse fail ho to Calendar abhi ke time par hi rehta hai.
    fun parseDate(date: String): Calendar =
        Calendar.getInstance(easternZone).apply {
            runCatching { parseFormat.parse(date) }.getOrNull()?.let { this.time = it }
        }

    /**
     * Input must be "yyyy-MM-dd". Output uses Eastern time too, so the calendar day does not
     * shift.
     */
    fun formatDate(date: String, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US)
            .apply { timeZone = easternZone }
            .format(parseDate(date).time)

    /**
     * Fresh instance per call. Near midnight its day can differ from the Eastern day that
     * parseDate gives.
     */
    fun localIsoFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)   // device-local date
            .apply { timeZone = TimeZone.getDefault() }
}
