package app.stream;

import java.util.List;

public abstract class ConfigLists {
    public static final List eventFiles = la.a_2.F(new String[]{"events.txt", "events.json", "pro/events.txt", "pro/events.json", "matches.txt", "matches.json", "data.txt", "data.json", "streams.txt", "streams.json"});
    public static final List appFiles = la.a_2.F(new String[]{"app.txt", "app.json", "pro/app.txt", "pro/app.json", "config.txt", "config.json"});
    /**
     * A final boolean constant, so Java inlines it into callers. Changing it needs those callers
     * recompiled.
     */
    public static final boolean adblockEnabled = true;
    /**
     * Its size of 3 equals the DNS_BLOCKED threshold in NetworkStatusSuspend. Removing an entry
     * makes that status unreachable.
     */
    public static final List adDomains = la.a_2.F(new String[]{"googleads.g.doubleclick.net", "pagead2.googlesyndication.com", "app-measurement.com"});
    public static final List sourceNames = la.a_2.F(new String[]{"latestversion", "dofustream", "all"});
    public static final List scoreFiles = la.a_2.F(new String[]{"score.txt", "scores.txt", "pro/score.txt", "pro/scores.txt", "score.json", "scores.json", "live.txt"});
}
