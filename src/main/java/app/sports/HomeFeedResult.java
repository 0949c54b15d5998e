/*
 * Pairs the home feed's rows with its TV events as one value, with equality and hashing taken from
 * both lists.
 */
package app.sports;

import java.util.ArrayList;

/** Rows and TV entries of the home feed. */
public final class HomeFeedResult {
    public final ArrayList<HomeRow> rows;
    public final ArrayList<SportEvent> tv;

    public HomeFeedResult(ArrayList<HomeRow> rows, ArrayList<SportEvent> tv) {
        this.rows = rows; this.tv = tv;
    }

    public boolean equals(Object o) {
        if (this != o) {
            // Both lists must be equal in order and content, because ArrayList.equals compares
            // them element by element.
            return o instanceof HomeFeedResult && rows.equals(((HomeFeedResult) o).rows)
                    && tv.equals(((HomeFeedResult) o).tv);
        } else { return true; }
    }

    public int hashCode() {
        int rowsHash = rows.hashCode();
        // Example: a rows hash of 2 and a tv hash of 5 give 2*31+5 = 67, so swapping the two lists
        // usually changes the hash.
        return (rowsHash * 31) + tv.hashCode();
    }

    public String toString() { return "HomeFeedResult(rows=" + rows + ", tv=" + tv + ")"; }
}
