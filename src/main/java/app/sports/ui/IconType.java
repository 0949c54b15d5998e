/*
 * Lists the glyph kinds the UI draws. getEntries returns an EnumEntries list built once from
 * values() when the class loads.
 */
package app.sports.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconType {
    SEARCH,
    STAR,
    STAR_FILLED,
    SHARE,
    REFRESH,
    CLOSE,
    BACK,
    // Glyphs GlyphIcon draws besides the toolbar's.
    CLEAR,
    SPORT,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
