package app.sports

/** Where the feed server is: its base URL is the setting feed_base_url, read at start. */
object FeedUrlResolver {
    var base = ""

    /** The feed base URL; "" when none is configured. */
    fun resolveBase(unlocked: Boolean): String = base.trim()

    /** A path that is already a full URL stays as it is; otherwise it is put under the base. */
    fun joinUrl(base: String, path: String): String =
        if (path.startsWith("http")) path else base.trimEnd('/') + "/" + path.trimStart('/')
}
