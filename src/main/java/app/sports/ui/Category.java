/*
 * Five sport groupings, with a cached EnumEntries list built once from values() and returned by
 * getEntries.
 */
package app.sports.ui;

public enum Category {
    FOOTBALL,
    COURT,
    DIAMOND,
    ICE,
    NONE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
