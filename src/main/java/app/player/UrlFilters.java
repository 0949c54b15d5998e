/*
 * Holds two fixed lists of URL substrings: endings and paths that mark media manifests or files,
 * and asset types and host name fragments that are listed as blocked.
 */
package app.player;

import java.util.List;

public abstract class UrlFilters {
    public static final List manifestExtensions = kotlin.collections.CollectionsKt.listOf(new String[]{".m3u8", ".mpd", "/manifest", "/playlist.m3u", ".mp4"});
    public static final List blockedPatterns = kotlin.collections.CollectionsKt.listOf(new String[]{".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".svg", ".ico", ".woff", ".ttf", "google", "doubleclick", "facebook", "analytics", "adservice", "/ads", "gstatic", "cloudflareinsights"});
}
