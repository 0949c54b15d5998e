/*
 * Bundles many one-line state updates behind a single no-argument callback type and picks the
 * update by $tag. Some tags call ScoresScreenKt.setFlag with false or true, some write null,
 * Boolean.FALSE or -1.0f, some increment an Integer counter and some negate the current Boolean.
 * The caller must pair each tag with a state holding the type that branch reads or writes.
 */
package app.stream;

import java.util.List;

/**
 * $tag selects one fixed write to state. Any tag not listed, negatives included, falls to the
 * default branch.
 */
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $state;
    public final int $tag;

    public StateResetAction(androidx.compose.runtime.MutableState state, int tag) {
        this.$tag = tag;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.$state;
        switch (this.$tag) {
            case 0:
                // Tags 0 and 2 both clear the flag through setFlag, and tags 3, 4, 6 and 8 all set
                // it, so the tags within each group behave the same.
                ScoresScreenKt.setFlag(state, false);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                ScoresScreenKt.setFlag(state, false);
                return unit;
            case 3:
                ScoresScreenKt.setFlag(state, true);
                return unit;
            case 4:
                ScoresScreenKt.setFlag(state, true);
                return unit;
            case 5:
                // getCounter reads the current count and the incremented value is written back as
                // a new Integer, so 4 becomes 5. Integer.MAX_VALUE would wrap to
                // Integer.MIN_VALUE.
                state.setValue(Integer.valueOf(ScoresScreenKt.getCounter(state) + 1));
                return unit;
            case 6:
                ScoresScreenKt.setFlag(state, true);
                return unit;
            case 7:
                state.setValue(Integer.valueOf(ScoresScreenKt.getCounter(state) + 1));
                return unit;
            case 8:
                ScoresScreenKt.setFlag(state, true);
                return unit;
            case 9:
                // Tags 9, 10, 11, 13 and 14 all write Boolean.FALSE directly instead of going
                // through setFlag.
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // The cast and unboxing throw NullPointerException if state holds null.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 16:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 17:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 18:
                // Writes -1.0f as a Float, so state must accept a Float.
                state.setValue(Float.valueOf(-1.0f));
                return unit;
            default:
                // The default writes an empty String, so an unlisted tag such as 19 needs a state
                // that accepts a String.
                state.setValue("");
                return unit;
        }
    }
}
