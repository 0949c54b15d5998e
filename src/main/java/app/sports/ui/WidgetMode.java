/*
 * Lists the widget modes. getEntries returns an EnumEntries list built once from values().
 */
package app.sports.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetMode {
    NONE,
    PIN,
    CLOCK,
    CALENDAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
