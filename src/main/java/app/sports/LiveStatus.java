/*
 * The three states an event can be in, with a cached entries list for Java callers.
 */
package app.sports;

/** State of a sports event. */
public enum LiveStatus {
    LIVE, UPCOMING, FINISHED;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() { return ENTRIES; }
}
