package app.sports

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses stream links. Supports these shapes:
 *
 * 1. Structured object: { "link": "...", "drm": "widevine", "license": "...", "key": "id:hex" }
 * 2. Self-contained pipe string: "URL|User-Agent=ua&Referer=ref&drm=...&license=...&embed=true&type=embed"
 * 3. Plain URL string.
 * 4. Structured DRM: { "api": "key_id:hex", "tokenApi": "https://api.example/key" }
 * 5. Embed / iframe cue: { "embed": true, "type": "embed" }
 */
internal object StreamParser {

    fun parseArray(arr: JSONArray): MutableList<StreamLink> {
        val collected = mutableListOf<StreamLink>()
        for (i in 0 until arr.length()) {
            // Only objects and strings are used; numbers, nested arrays and nulls are skipped.
            when (val item = arr.opt(i)) {
                is JSONObject -> parseObject(item, i)?.let(collected::add)
                is String -> {
                    // Inline pipe format for links arrays:
                    //   Quality Label|https://... .m3u8|User-Agent=...&Referer=...&Cookie=...&Origin=...
                    val item = item.trim()
                    val parts = item.split("|")
                    val urlIdx = parts.indexOfFirst { it.trim().startsWith("http") }
                    if (urlIdx >= 0) {
                        val headers = HashMap<String, String>()
                        // Every part after the URL is read as params, and later keys overwrite
                        // earlier ones.
                        for (j in (urlIdx + 1) until parts.size) {
                            parseParams(parts[j], headers)
                        }
                        // These control params are removed from the map so they are not sent as
                        // HTTP headers.
                        val drmScheme = headers.remove("drm") ?: ""
                        val drmLicense = headers.remove("license") ?: ""
                        // As in the object form, only a hex kid:key pair is kept.
                        val drmKey = (headers.remove("key") ?: "").trim().takeIf { it.matches(keyPairRegex) } ?: ""
                        val embedStr = headers.remove("embed") ?: ""
                        val typeStr = headers.remove("type") ?: ""
                        
                        collected.add(
                            StreamLink(
                                name = if (urlIdx > 0) parts[0].trim() else "Server ${i + 1}",
                                url = parts[urlIdx].trim(),
                                subtitle = if (urlIdx > 1) parts[1].trim() else "",
                                quality = "",
                                headers = headers,
                                drmScheme = detectDrmScheme(drmScheme, drmLicense, drmKey),
                                drmLicense = drmLicense,
                                drmKey = drmKey,
                                isEmbed = isEmbedFlag(embedStr, typeStr),
                            )
                        )
                    }
                    // Strings without an http part are ignored
                }
                else -> {}
            }
        }
        // Dropped only after parsing, so generated names still use the original array position;
        // "Server 3" can follow a removed second entry.
        return collected.filterNot {
            it.url.contains("no.link", ignoreCase = true)
        }.toMutableList()
    }

    fun parseObject(item: JSONObject, index: Int): StreamLink? {
        val rawLink = firstString(item, linkKeys) ?: return null
        var url = rawLink
        val inlineHeaders = HashMap<String, String>()

        // In object form the URL is always the first pipe part, and no name or subtitle comes
        // before it.
        if (rawLink.contains("|")) {
            val parts = rawLink.split("|")
            url = parts[0].trim()
            for (j in 1 until parts.size) {
                parseParams(parts[j], inlineHeaders)
            }
        }

        // A link such as "|Referer=x" has an empty URL and is skipped.
        if (url.isEmpty()) return null

        // Precedence: inline pipe params first, then nested header objects, then flat keys, each
        // overwriting the last.
        val headers = HashMap<String, String>()
        // The inline embed flag and type are control params, not headers; flat keys beat them.
        val inlineEmbed = inlineHeaders.remove("embed").orEmpty()
        val inlineType = inlineHeaders.remove("type").orEmpty()
        headers.putAll(inlineHeaders)

        for (key in headerKeys) {
            item.optJSONObject(key)?.let { obj ->
                for (k in obj.keys()) {
                    headers[k] = obj.optString(k)
                }
            }
        }
        // Flat 'referer' key instead of the nested 'headers' object.
        item.optString("referer").takeIf { it.isNotEmpty() }?.let { headers["Referer"] = it }
        // Flat 'user_agent' (snake_case) and 'userAgent' keys.
        item.optString("user_agent").takeIf { it.isNotEmpty() }?.let { headers["User-Agent"] = it }
        // Applied after user_agent, so userAgent wins when both are set.
        item.optString("userAgent").takeIf { it.isNotEmpty() }?.let { headers["User-Agent"] = it }
        // Flat 'origin' key.
        item.optString("origin").takeIf { it.isNotEmpty() }?.let { headers["Origin"] = it }

        // --- DRM handling (structured fields take precedence, inline pipe fallback) ---
        val drmScheme = firstString(item, drmSchemeKeys).orEmpty().ifEmpty {
            headers.remove("drm").orEmpty()
        }
        val drmLicense = firstString(item, drmLicenseKeys).orEmpty().ifEmpty {
            headers.remove("license").orEmpty()
        }
        // Keep the key only when it is a hex kid:key pair.
        val rawDrmKey = firstString(item, drmKeyKeys).orEmpty().ifEmpty {
            headers.remove("key").orEmpty()
        }
        // The whole value must be two hex runs of 16–64 chars joined by ":"; anything else becomes
        // empty.
        val drmKey = rawDrmKey.trim().takeIf { it.matches(keyPairRegex) } ?: ""
        val tokenApi = firstString(item, tokenApiKeys).orEmpty()
        // Uses the filtered key, so an invalid key never implies ClearKey.
        val detectedDrmScheme = detectDrmScheme(drmScheme, drmLicense, drmKey)

        return StreamLink(
            name = firstString(item, nameKeys) ?: "Server ${index + 1}",
            url = url,
            subtitle = firstString(item, subtitleKeys).orEmpty(),
            quality = firstString(item, qualityKeys).orEmpty(),
            headers = headers,
            drmScheme = detectedDrmScheme,
            drmLicense = drmLicense,
            drmKey = drmKey,
            isEmbed = isEmbedFlag(
                firstString(item, embedKeys).orEmpty().ifEmpty { inlineEmbed },
                firstString(item, typeKeys).orEmpty().ifEmpty { inlineType }
            ),
            tokenApi = tokenApi,
        )
    }

    /** Resolves an explicit / inferred DRM scheme. */
    private fun detectDrmScheme(explicit: String, license: String, key: String): String {
        // Substring match, so "com.widevine.alpha" gives widevine. An explicit name beats both
        // inferences below.
        val e = explicit.trim().lowercase()
        return when {
            "widevine" in e -> "widevine"
            "clearkey" in e || "clear_key" in e -> "clearkey"
            "playready" in e -> "playready"
            // A license URL takes priority over a key when both are present.
            license.startsWith("http") -> "widevine" // license/proxy endpoint implies Widevine
            key.isNotEmpty() -> "clearkey"          // raw key:kid pair implies ClearKey
            else -> ""
        }
    }

    /** Kodi-style pipe-params splitter for inline headers in pipe strings. */
    private fun parseParams(params: String, headers: HashMap<String, String>) {
        val headerParts = mutableListOf<String>()
        var lastMatchEnd = 0
        val matcher = headerSplitPattern.toPattern().matcher(params)
        while (matcher.find()) {
            headerParts.add(params.substring(lastMatchEnd, matcher.start()))
            lastMatchEnd = matcher.end()
        }
        // When no separator matches, the whole string is a single param.
        if (lastMatchEnd == 0) {
            headerParts.add(params)
        } else {
            headerParts.add(params.substring(lastMatchEnd))
        }
        for (header in headerParts) {
            // limit = 2 keeps any "=" inside values. Pairs with an empty key or value are dropped.
            val kv = header.split("=", limit = 2)
            if (kv.size == 2) {
                val key = kv[0].trim()
                val value = kv[1].trim()
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    headers[key] = value
                }
            }
        }
    }

    /**
     * In each list, order is priority: the first non-empty key wins.
     */
    private val nameKeys = listOf("name", "label", "title", "server", "server_name")
    private val linkKeys = listOf("link", "url", "stream_url", "streamUrl", "file", "src", "m3u8")
    private val subtitleKeys = listOf(
        "subtitle", "sub_title", "subTitle", "sub",
        "description", "desc", "details", "detail", "info", "note", "text", "caption",
    )
    /**
     * "type" is also in typeKeys, so "type": "embed" sets both quality and the embed flag.
     */
    private val qualityKeys = listOf("quality", "res", "resolution", "type", "tag")
    private val headerKeys = listOf("headers", "header", "http_headers")
    private val drmSchemeKeys = listOf("drm", "drmScheme", "drm_scheme", "drm_type", "drmType")
    private val drmLicenseKeys = listOf(
        "license", "licenseUrl", "license_url",
        "drmLicense", "drm_license", "drm_license_url", "licence", "licenceUrl",
    )
    private val drmKeyKeys = listOf("api", "key", "drmKey", "drm_key", "clearkey", "clear_key", "keys")
    private val tokenApiKeys = listOf("tokenApi", "token_api", "tokenApiConfig", "token")

    private val keyPairRegex = "[0-9a-fA-F]{16,64}:[0-9a-fA-F]{16,64}".toRegex()

    private val headerSplitPattern = "&(?=(?i:User-Agent|Referer|Referrer|Origin|Cookie|Authorization|Host|Accept|Accept-Language|Range|X-Forwarded-For|drm|license|key|embed|type)\\s*=)".toRegex()

    /** Keys whose presence signals the link is NOT a direct media stream but an iframe URL. */
    private val embedKeys = listOf("embed", "isEmbed", "is_embed", "sniff", "webview")
    private val typeKeys  = listOf("type", "kind", "mode", "player")

    /**
     * Resolves whether a link should open in an in-app WebView (sniffer mode).
     * True when an explicit boolean flag is set OR when the type label says "embed".
     */
    private fun isEmbedFlag(explicitFlag: String, typeLabel: String): Boolean {
        // Any other flag value, including "false", falls through to the type label.
        when (explicitFlag.trim().lowercase()) {
            "1", "true", "yes", "on", "embed" -> return true
        }
        return when (typeLabel.trim().lowercase()) {
            "embed", "web", "webview", "iframe" -> true
            else -> false
        }
    }

    /**
     * JSON null and the literal text "null" count as absent. Other values go through toString, so
     * 720 becomes "720".
     */
    private fun firstString(item: JSONObject, keys: List<String>): String? {
        for (key in keys) {
            val v = item.opt(key)
            if (v != null && v != JSONObject.NULL) {
                val text = v.toString().trim()
                if (text.isNotEmpty() && text != "null") return text
            }
        }
        return null
    }
}
