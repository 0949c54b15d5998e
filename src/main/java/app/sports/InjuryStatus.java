/*
 * Lists three injury states, each with a display label; the Companion parser maps raw text to one
 * of them.
 */
package app.sports;

/** Injury status with its display label. */
public enum InjuryStatus {
    /**
     * The declaration order fixes the ordinals, and SortOrderComparator sorts by ordinal.
     */
    OUT("Out"), QUESTIONABLE("Questionable"), DAY("Day to day");

    public static final InjuryStatusParser Companion = new InjuryStatusParser();

    /**
     * Built once from values(), so every getEntries call returns the same list.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() { return ENTRIES; }

    private final String label;

    InjuryStatus(String label) { this.label = label; }

    public final String getLabel() { return label; }
}
