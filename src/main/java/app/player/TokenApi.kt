package app.player

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

val VIDEO_URL_PATTERN = Regex("""https?://[^\s"'<>\\]+\.(?:m3u8|mpd|mp4)[^\s"'<>\\]*""")

/**
 * Returns the response body, or null for a non-2xx status or any thrown error. Any method other
 * than "POST" is sent as GET.
 */
fun sendHttpRequest(url: String, method: String, body: String, headers: Map<String, String>): String? {
    return try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = if (method == "POST") "POST" else "GET"
        conn.connectTimeout = 15000
        conn.readTimeout = 15000
        conn.instanceFollowRedirects = true
        headers.forEach { (key, value) -> conn.setRequestProperty(key, value) }
        if (method == "POST") {
            conn.doOutput = true
            if (body.isNotEmpty()) {
                // An empty body writes nothing, but doOutput is still set for a POST.
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
        }
        if (conn.responseCode !in 200..299) {
            Log.w("StreamApp", "tokenApi HTTP ${conn.responseCode}")
            return null
        }
        conn.inputStream.bufferedReader().use { it.readText() }
    } catch (t: Throwable) {
        Log.w("StreamApp", "tokenApi request failed")
        null
    }
}

/**
 * Keys are tried in order. Returns "" when none of them holds a usable value.
 */
fun firstNonBlankString(obj: JSONObject, vararg keys: String): String {
    for (key in keys) {
        val value = obj.optString(key)
        // The literal text "null" counts as absent, the same as a blank value.
        if (value.isNotBlank() && value != "null") return value
    }
    return ""
}

// Depth-first search through nested objects and arrays for the first usable string under the key.
fun findStringByKey(node: Any?, key: String): String? {
    when (node) {
        is JSONObject -> {
            val direct = node.opt(key)
            // The direct key is checked before descending, so a match at a shallower level wins
            // over a nested one.
            if (direct is String && direct.isNotBlank() && direct != "null") return direct
            for (nestedKey in node.keys()) {
                val found = findStringByKey(node.opt(nestedKey), key)
                if (found != null) return found
            }
        }
        is JSONArray -> {
            for (i in 0 until node.length()) {
                val found = findStringByKey(node.opt(i), key)
                if (found != null) return found
            }
        }
    }
    return null
}
