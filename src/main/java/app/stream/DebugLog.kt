package app.stream

import android.util.Log

/** The debug log: one line to logcat under the app's tag. */
fun append(line: String) {
    Log.d("StreamApp", line)
}
