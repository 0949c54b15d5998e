package app.stream

import android.util.Log

/** The debug log: one line to logcat under the app's tag. */
fun debugLog(line: String) {
    Log.d("StreamApp", line)
}
