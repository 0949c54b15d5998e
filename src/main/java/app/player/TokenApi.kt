package app.player

import android.util.Log
import app.sports.StreamLink
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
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

/**
 * Resolves a JSON payload (the link's url) on the calling thread; the caller runs it on IO. When
 * the link or the payload names a token API (a URL, or a JSON config with url, method, body and
 * headers) its answer is searched, otherwise the payload itself: the media URL is the first "url"
 * at any depth, else the first match of VIDEO_URL_PATTERN, and a "key" found beside it becomes
 * the ClearKey pair. Null when the payload is no JSON, the request fails or no URL turns up.
 */
fun resolveTokenStream(source: StreamLink): StreamLink? {
    val payload = try { JSONObject(source.url.trim()) } catch (e: JSONException) { return null }
    val api = source.tokenApi.ifBlank { firstNonBlankString(payload, "tokenApi", "token_api", "tokenApiConfig", "token") }.trim()
    var answer = source.url.trim()
    if (api.isNotEmpty()) {
        val config = if (api.startsWith("{")) JSONObject(api) else JSONObject().put("url", api)
        val headers = HashMap(source.headers)
        config.optJSONObject("headers")?.let { extra -> extra.keys().forEach { headers[it] = extra.optString(it) } }
        answer = sendHttpRequest(firstNonBlankString(config, "url"), firstNonBlankString(config, "method"), firstNonBlankString(config, "body"), headers) ?: return null
    }
    val tree = try { JSONTokener(answer).nextValue() } catch (e: JSONException) { answer }
    val url = findStringByKey(tree, "url") ?: VIDEO_URL_PATTERN.find(answer)?.value ?: return null
    val key = findStringByKey(tree, "key").orEmpty()
    return if (key.isEmpty()) source.copy(url = url) else source.copy(url = url, drmScheme = "clearkey", drmKey = key)
}
