/*
 * Holds a List of entries and an ArrayList of pending items, both stored as given.
 */
package app.sports.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemPair {
    public final ArrayList pending;
    public final List entries;

    public ItemPair(List entries, ArrayList pending) {
        this.entries = entries;
        this.pending = pending;
    }
}
