/*
 * Orders either sport events or injury rows by one int key; the constructor's kind chooses which.
 */
package app.sports;

import java.util.Comparator;

/**
 * Kind 0 compares {@link SportEvent}s by order; any other kind compares
 * {@link InjuryRow}s by the ordinal of their status.
 */
public final class SortOrderComparator implements Comparator {
    public final int kind;

    public SortOrderComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        int r;
        switch (kind) {
            case 0:
                final SportEvent first = (SportEvent) a;
                final SportEvent second = (SportEvent) b;
                // Integer.compare avoids subtraction overflow; orders 3 and 7 give -1, so order 3
                // sorts first.
                r = Integer.compare(first.getOrder(), second.getOrder());
                break;
            default:
                final InjuryRow firstEntry = (InjuryRow) a;
                final InjuryRow secondEntry = (InjuryRow) b;
                // Ordinals follow the enum's declaration order, so OUT (0) sorts before
                // QUESTIONABLE (1) and DAY (2).
                r = Integer.compare(firstEntry.getStatus().ordinal(), secondEntry.getStatus().ordinal());
                break;
        }

        return r;
    }

}
