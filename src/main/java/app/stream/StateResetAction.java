package app.stream;

import java.util.List;

/**
 * $tag selects one fixed write to event. Any tag not listed, negatives included, falls to the
 * default branch.
 */
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $event;
    public final int $tag;

    public StateResetAction(androidx.compose.runtime.MutableState event, int tag) {
        this.$tag = tag;
        this.$event = event;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState event = this.$event;
        // Several tags share a body, but each number is still a separate case label.
        switch (this.$tag) {
            case 0:
                ScoresScreenKt.setFlag(event, false);
                return unit;
            case 1:
                event.setValue(null);
                return unit;
            case 2:
                ScoresScreenKt.setFlag(event, false);
                return unit;
            case 3:
                ScoresScreenKt.setFlag(event, true);
                return unit;
            case 4:
                ScoresScreenKt.setFlag(event, true);
                return unit;
            case 5:
                // Adds one to the counter. For example, 4 becomes 5. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE with no guard.
                event.setValue(Integer.valueOf(ScoresScreenKt.getCounter(event) + 1));
                return unit;
            case 6:
                ScoresScreenKt.setFlag(event, true);
                return unit;
            case 7:
                event.setValue(Integer.valueOf(ScoresScreenKt.getCounter(event) + 1));
                return unit;
            case 8:
                ScoresScreenKt.setFlag(event, true);
                return unit;
            case 9:
                event.setValue(Boolean.FALSE);
                return unit;
            case 10:
                event.setValue(Boolean.FALSE);
                return unit;
            case 11:
                event.setValue(Boolean.FALSE);
                return unit;
            case 12:
                event.setValue(null);
                return unit;
            case 13:
                event.setValue(Boolean.FALSE);
                return unit;
            case 14:
                event.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // The cast and unboxing throw NullPointerException if event holds null.
                event.setValue(Boolean.valueOf(!((Boolean) event.getValue()).booleanValue()));
                return unit;
            case 16:
                event.setValue(Boolean.valueOf(!((Boolean) event.getValue()).booleanValue()));
                return unit;
            case 17:
                event.setValue(Boolean.valueOf(!((Boolean) event.getValue()).booleanValue()));
                return unit;
            case 18:
                // Writes -1.0f as a Float, so event must accept a Float.
                event.setValue(Float.valueOf(-1.0f));
                return unit;
            default:
                event.setValue("");
                return unit;
        }
    }
}
