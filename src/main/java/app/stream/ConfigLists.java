/*
 * Holds fixed lookup data as Kotlin lists: candidate file names for events, app settings and
 * scores, a list of source names, and the ad hosts probed by NetworkStatusSuspend. It also holds a
 * constant ads flag.
 */
package app.stream;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ConfigLists {
    public static final List<String> eventFiles = CollectionsKt.listOf(new String[]{"events.txt", "events.json", "pro/events.txt", "pro/events.json", "matches.txt", "matches.json", "data.txt", "data.json", "streams.txt", "streams.json"});
    public static final List<String> appFiles = CollectionsKt.listOf(new String[]{"app.txt", "app.json", "pro/app.txt", "pro/app.json", "config.txt", "config.json"});
    public static final boolean adsEnabled = true;
    /**
     * NetworkStatusSuspend probes each of these hosts and reports DNS_BLOCKED only when the
     * failure count reaches 3.
     */
    public static final List<String> adDomains = CollectionsKt.listOf(new String[]{"googleads.g.doubleclick.net", "pagead2.googlesyndication.com", "app-measurement.com"});
    public static final List<String> sourceNames = CollectionsKt.listOf(new String[]{"latestversion", "dofustream", "all"});
    public static final List<String> scoreFiles = CollectionsKt.listOf(new String[]{"score.txt", "scores.txt", "pro/score.txt", "pro/scores.txt", "score.json", "scores.json", "live.txt"});
}
