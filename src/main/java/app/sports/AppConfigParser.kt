/*
 * Turns a JSON text into an AppConfig, accepting many spellings of each setting. parse picks a
 * root object: for a top-level array, that is the first element that looks like a config. It
 * returns defaults when no mergedKeys name is found, then uses the first of configSections present
 * as config. Every scalar lookup goes through findValue, which tries each key name in config and
 * then in root, and readFlag and readString convert what it finds. Icons, sports order, team
 * aliases and ads are read by their own loops. Empty, malformed or unrecognised input gives a
 * default AppConfig instead of an exception.
 */
package app.sports

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * JSON yapılandırmasını [AppConfig]'e dönüştürür.
 * Alan adlarını farklı isimlere karşı esnek şekilde arar.
 */
object AppConfigParser {

    /**
     * Only the first of these sections found in the root becomes config; later sections are
     * ignored, even if they hold other settings.
     */
    val configSections = listOf("config", "app_config", "settings", "app", "info", "meta")
    val versionKeys = listOf("app_version", "appVersion", "version", "latest_version", "version_code")
    val forceUpdateKeys = listOf("force_update", "forceUpdate", "is_force", "mandatory")
    val updateMessageKeys = listOf("update_message", "version_message", "update_text")
    val downloadUrlKeys = listOf("download_url", "downloadUrl", "download", "update_url", "app_url")
    val webUrlKeys = listOf("web_url", "webUrl", "website", "web", "site")
    val messageKeys = listOf("message", "msg", "notice", "announcement", "alert")
    val messageUrlKeys = listOf("message_url", "msg_url", "messageUrl", "notice_url")
    val messageVisibleKeys = listOf("msg_visible", "message_visible", "messageVisible", "show_message")
    val shareMessageKeys = listOf("share_message", "shareMessage", "share_text", "share")
    /** Alt çubuk / kategoriler bandı gösterimi (true/false). */
    val categoriesVisibleKeys = listOf(
        "bottom_visible", "categories_visible", "categoriesVisible", "category_visible",
        "sports_visible", "show_categories"
    )
    val scoreVisibleKeys = listOf("score_visible", "scoreVisible", "show_score")
    val adblockCheckKeys = listOf("adblock_check", "adblockCheck", "adblock", "ad_block_check")
    val defaultLinkKeys = listOf("default_link", "defaultLink", "default_url", "fallback_link")
    val categoryIconKeys = listOf("category_icons", "categoryIcons", "icons", "category_icon")
    /** Kategori listesi (sıra ve adlar). */
    val sportKeys = listOf("sports", "sport_list", "categories", "category_list")

    /** Reklam yapılandırması (iç içe JSON). */
    val adsDataKeys = listOf("ads_data", "adsData", "ads", "ad_config")

    /** Takım logo URL'si. */
    val logoTeamUrlKeys = listOf("logo_team_url", "logoTeamUrl", "team_logo_url", "logo_team")
    val logoNcaafUrlKeys = listOf("logo_ncaaf_url", "logoNcaafUrl", "college_logo_url", "logo_ncaaf")
    /** Lig logo URL'si. */
    val logoLeagueUrlKeys = listOf("logo_league_url", "logoLeagueUrl", "league_logo_url", "logo_league")
    /** Kolej ligi logo URL'si. */
    val logoNcaafLeagueUrlKeys = listOf("logo_ncaaf_league_url", "logoNcaafLeagueUrl", "ncaaf_league_logo", "logo_college_league")
    /** Logoların gösterimini açıp kapatır. */
    val logosEnabledKeys = listOf("logos_enabled", "logosEnabled", "show_logos", "logo_visible")
    /** Takım adı/kısaltma eşleme tablosu. */
    val teamAliasKeys = listOf("team_alias", "teamAlias", "team_aliases", "aliases", "team_map")

    /** Tam veri varlığını doğrulamak için birleşik anahtar seti (ads_data dahil). */
    val mergedKeys = versionKeys + downloadUrlKeys + messageVisibleKeys +
            scoreVisibleKeys + categoriesVisibleKeys + shareMessageKeys + adsDataKeys

    /** Anahtar boş değilse ve değer "|" içeriyorsa eşlemeyi ekler (anahtar küçük, değer büyük harfle). */
    fun addAlias(name: String?, team: String?, teamAlias: HashMap<String, String>) {
        // Example: name " Lakers " with team "nba|lal" stores "lakers" -> "NBA|LAL". A blank name,
        // or a team without '|', adds nothing, and a repeated name overwrites the earlier entry.
        val key = name.orEmpty().trim().lowercase(Locale.ROOT)
        val value = team.orEmpty().trim().uppercase(Locale.ROOT)
        if (key.isEmpty() || '|' !in value) return
        teamAlias[key] = value
    }

    /**
     * Numbers are true unless they truncate to 0, so 0.5 is false. Strings in the off list are
     * false and any other non-blank string, such as "yes" or "maybe", is true. A missing value, a
     * blank string, or a nested object or array gives default.
     */
    fun readFlag(config: JSONObject, keys: List<String>, root: JSONObject, default: Boolean): Boolean {
        return when (val value = findValue(keys, config, root)) {
            null -> default
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> {
                val normalized = value.trim().lowercase(Locale.ROOT)
                when (normalized) {
                    "" -> default
                    "0", "no", "false", "off", "hidden", "disabled", "n" -> false
                    else -> true
                }
            }
            else -> default
        }
    }

    /**
     * Checks the top level and every section in configSections. A document holding only, say,
     * "message" fails here, because mergedKeys does not include messageKeys.
     */
    fun hasConfigKeys(json: JSONObject): Boolean {
        for (k in mergedKeys) { if (json.has(k)) return true }
        for (section in configSections) {
            val nested = json.optJSONObject(section) ?: continue
            for (k in mergedKeys) { if (nested.has(k)) return true }
        }
        return false
    }

    fun parse(raw: String): AppConfig {
        val text = raw.trim()
        // Blank input gives the default config without any parse attempt.
        if (text.isEmpty()) return AppConfig()

        val root: JSONObject = when {
            // The first object element that passes hasConfigKeys wins, otherwise element 0 is
            // used. A malformed array, or an element 0 that is not an object, leaves root null,
            // and parse returns the default.
            text.startsWith("[") -> {
                val arr = runCatching { JSONArray(text) }.getOrNull()
                if (arr == null) null else {
                    (0 until arr.length())
                        .asSequence()
                        .mapNotNull { i -> arr.optJSONObject(i) }
                        .firstOrNull(::hasConfigKeys)
                        ?: arr.optJSONObject(0)
                }
            }
            else -> runCatching { JSONObject(text) }.getOrNull()
        } ?: return AppConfig()

        // Needed because an object root, or the element-0 fallback, has not yet been checked.
        if (!hasConfigKeys(root)) return AppConfig()

        val config = configSections.firstNotNullOfOrNull { root.optJSONObject(it) } ?: root
        // Records which settings actually appear in the input, so an explicit value can be told
        // apart from one that AppConfig filled by default.
        val present = buildSet {
            if (findValue(versionKeys, config, root) != null) add("latestVersion")
            if (findValue(forceUpdateKeys, config, root) != null) add("forceUpdate")
            if (findValue(messageVisibleKeys, config, root) != null) add("messageVisible")
            if (findValue(categoriesVisibleKeys, config, root) != null) add("categoriesVisible")
            if (findValue(scoreVisibleKeys, config, root) != null) add("scoreVisible")
            if (findValue(logosEnabledKeys, config, root) != null) add("logosEnabled")
            if (findValue(adblockCheckKeys, config, root) != null) add("adblockCheck")
        }

        // Sürüm metninde önce baştaki rakamlar, yoksa ilk rakam dizisi kullanılır.
        val latestVersion = findValue(versionKeys, config, root)?.let { raw ->
            when (raw) {
                is Number -> raw.toInt()
                is String -> raw.trim().takeWhile(Char::isDigit).toIntOrNull()
                    ?: raw.dropWhile { !it.isDigit() }.takeWhile(Char::isDigit).toIntOrNull() ?: 0
                else -> 0
            }
        } ?: 0

        // Only the first key holding an object or array is read, and the loop stops there even if
        // it yields no icons. An object maps names to icon strings directly, while array items
        // need both a name field and an icon field.
        val categoryIcons = HashMap<String, String>()
        for (key in categoryIconKeys) {
            val obj = config.optJSONObject(key) ?: root.optJSONObject(key)
            if (obj != null) {
                obj.keys().forEach { name -> categoryIcons[name] = obj.optString(name) }
                break
            }
            val arr = config.optJSONArray(key) ?: root.optJSONArray(key) ?: continue
            for (i in 0 until arr.length()) {
                val item = arr.optJSONObject(i) ?: continue
                val name = firstString(item, listOf("name", "category", "title", "sport"))
                val icon = firstString(item, listOf("icon", "image", "logo", "url", "image_url"))
                if (name.isNotEmpty() && icon.isNotEmpty()) categoryIcons[name] = icon
            }
            break
        }

        // İlk boş olmayan kategori listesi kullanılır.
        val sportsOrder: List<String> = sportKeys.firstNotNullOfOrNull { key ->
            val arr = config.optJSONArray(key) ?: root.optJSONArray(key) ?: return@firstNotNullOfOrNull null
            // String items are kept as they are, even when empty. Object items add their first
            // name-like field, and objects without one are dropped. An empty list makes
            // firstNotNullOfOrNull move on to the next key.
            buildList {
                for (i in 0 until arr.length()) {
                    val v = arr.opt(i)
                    when (v) {
                        is String -> add(v)
                        is JSONObject -> firstString(v, listOf("name", "category", "title", "sport"))
                            .takeIf { it.isNotEmpty() }?.let { add(it) }
                    }
                }
            }.takeIf { it.isNotEmpty() }
        }.orEmpty()

        val logoTeamUrl = readString(logoTeamUrlKeys, config, root)
        val logoNcaafUrl = readString(logoNcaafUrlKeys, config, root)
        val logoLeagueUrl = readString(logoLeagueUrlKeys, config, root)
        val logoNcaafLeagueUrl = readString(logoNcaafLeagueUrlKeys, config, root)
        // Logos count as shown when no flag is given.
        val logosEnabled = readFlag(config, logosEnabledKeys, root, true)

        val teamAlias = HashMap<String, String>()
        // Unlike the icon search, a key ends the search only once it has produced at least one
        // alias. An object under a key that yields none falls through, finds no array under the
        // same key and continues with the next key.
        aliasSearch@ for (key in teamAliasKeys) {
            val obj = config.optJSONObject(key) ?: root.optJSONObject(key)
            if (obj != null) {
                obj.keys().forEach { k -> addAlias(k, obj.optString(k), teamAlias) }
                if (teamAlias.isNotEmpty()) break@aliasSearch
            }
            val arr = config.optJSONArray(key) ?: root.optJSONArray(key) ?: continue
            for (i in 0 until arr.length()) {
                val item = arr.optJSONObject(i) ?: continue
                val name = firstString(item, listOf("name", "written", "feed", "alias", "from"))
                val team = firstString(item, listOf("team", "to", "value"))
                // Items either carry a ready "league|abbr" team value or separate league and
                // abbreviation fields, which are joined. For example, league "nfl" and abbr "kc"
                // become "NFL|KC" after addAlias uppercases them.
                if ('|' in team) addAlias(name, team, teamAlias) else {
                    val league = firstString(item, listOf("league", "lg", "sport"))
                    val abbr = firstString(item, listOf("abbr", "abbreviation", "code", "short"))
                    if (league.isNotEmpty() && abbr.isNotEmpty()) addAlias(name, "$league|$abbr", teamAlias)
                }
            }
            if (teamAlias.isNotEmpty()) break@aliasSearch
        }

        // Reklam yapılandırması: JSON nesnesi ya da "{" ile başlayan JSON metni olabilir.
        val adsObj = adsDataKeys.firstNotNullOfOrNull { key ->
            when (val raw = config.opt(key) ?: root.opt(key)) {
                is JSONObject -> raw
                is String -> if (raw.trim().startsWith("{")) runCatching { JSONObject(raw) }.getOrNull() else null
                else -> null
            }
        }
        // With no object entry and no parsable "{" text under any ads key, AdsConfig is built with
        // no arguments.
        val ads = if (adsObj != null) {
            AdsConfig(
                sdkKey = firstString(adsObj, listOf("sdk_key", "sdkKey", "key", "app_key")),
                bannerId = firstString(adsObj, listOf("banner_ad_id", "bannerAdId", "banner")),
                interId = firstString(adsObj, listOf("inter_ad_id", "interAdId", "interstitial")),
                nativeId = firstString(adsObj, listOf("native_ad_id", "nativeAdId", "native"))
            )
        } else AdsConfig()

        // Flag defaults differ: forceUpdate and messageVisible are off unless given, while
        // categoriesVisible, scoreVisible and adblockCheck are on.
        return AppConfig(
            given = present,
            latestVersion = latestVersion,
            forceUpdate = readFlag(config, forceUpdateKeys, root, false),
            updateMessage = readString(updateMessageKeys, config, root),
            downloadUrl = readString(downloadUrlKeys, config, root),
            website = readString(webUrlKeys, config, root),
            message = readString(messageKeys, config, root),
            messageUrl = readString(messageUrlKeys, config, root),
            messageVisible = readFlag(config, messageVisibleKeys, root, false),
            shareMessage = readString(shareMessageKeys, config, root),
            categoriesVisible = readFlag(config, categoriesVisibleKeys, root, true),
            scoreVisible = readFlag(config, scoreVisibleKeys, root, true),
            adblockCheck = readFlag(config, adblockCheckKeys, root, true),
            defaultLink = readString(defaultLinkKeys, config, root),
            categoryIcons = categoryIcons,
            sportsOrder = sportsOrder,
            logoTeamUrl = logoTeamUrl,
            logoNcaafUrl = logoNcaafUrl,
            logoLeagueUrl = logoLeagueUrl,
            logoNcaafLeagueUrl = logoNcaafLeagueUrl,
            logosEnabled = logosEnabled,
            teamAlias = teamAlias,
            ads = ads
        )
    }

    /**
     * Tries the keys in order and returns the first non-empty text. The literal "null" is treated
     * as missing too, and "" means no key matched.
     */
    fun firstString(obj: JSONObject, keys: List<String>): String {
        for (key in keys) {
            val value = obj.optString(key)
            if (value.isNotEmpty() && value != "null") return value
        }
        return ""
    }

    /** Her anahtar için önce [config], sonra [root] içinde null olmayan ilk değeri döndürür. */
    fun findValue(keys: List<String>, config: JSONObject, root: JSONObject): Any? {
        // Key order outranks location. With config {"version": 5} and root {"app_version": 7},
        // versionKeys yields 7, because "app_version" is tried in both objects before "version".
        // JSONObject.NULL counts as missing, so an explicit null falls through.
        for (key in keys) {
            val value = config.opt(key)
            if (value != null && value != JSONObject.NULL) return value
            val rootValue = root.opt(key)
            if (rootValue != null && rootValue != JSONObject.NULL) return rootValue
        }
        return null
    }

    /**
     * Scalars become their trimmed text, so true gives "true" and 42 gives "42". A missing value,
     * a nested object or array, and the text "null" all give "".
     */
    fun readString(keys: List<String>, config: JSONObject, root: JSONObject): String =
        when (val value = findValue(keys, config, root)) {
            null, is JSONObject, is JSONArray -> ""
            else -> value.toString().trim().let { if (it == "null") "" else it }
        }
}
