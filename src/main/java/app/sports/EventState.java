package app.sports;

/** State of a sports event. */
public enum EventState {
    LIVE, UPCOMING, FINISHED;

    /**
     * Built once from values(), so getEntries always returns the same instance.
     */
    private static final i9.a_2 ENTRIES = la.a_2.q(values());

    public static i9.a_2 getEntries() { return ENTRIES; }
}
