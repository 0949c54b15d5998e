package app.sports;

/** Injury status with its display label. */
public enum InjuryStatus {
    OUT("Out"), QUESTIONABLE("Questionable"), DAY("Day to day");

    public static final InjuryStatusParser Companion = new InjuryStatusParser();

    private static final i9.a_2 ENTRIES = la.a_2.q(values());

    public static i9.a_2 getEntries() { return ENTRIES; }

    /**
     * Display text only; parse matches its own lowercase codes, so editing a label leaves parsing
     * unchanged.
     */
    private final String label;

    InjuryStatus(String label) { this.label = label; }

    public final String getLabel() { return label; }
}
