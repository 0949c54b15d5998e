package app.sports.ui;

public enum Category {
    FOOTBALL,
    COURT,
    DIAMOND,
    ICE,
    NONE;

    /**
     * Built once from values(), which lists constants in declaration order, FOOTBALL to NONE.
     * getEntries returns this same object every time.
     */
    private static final i9.a_2 $ENTRIES = la.a_2.q(values());

    public static i9.a_2 getEntries() {
        return $ENTRIES;
    }
}
