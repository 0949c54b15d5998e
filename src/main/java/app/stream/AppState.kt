package app.stream

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import app.sports.ui.Theme
import com.google.firebase.analytics.FirebaseAnalytics

/** Process-wide state that MainActivity sets up. */
object AppState {
    /** The cache prefs "sportstream_cache", opened once per process. */
    @JvmField
    var cachePrefs: SharedPreferences? = null

    /** Set once Firebase Analytics is up; null when it could not start. */
    var analytics: FirebaseAnalytics? = null

    /** The root content MainActivity shows. */
    var content: @Composable () -> Unit = { Theme.ThemedContent { SportsContent() } }
}
