/*
 * Packages a small UI callback that resets a Compose state and, in one variant, closes the
 * activity. The three-argument constructor takes an explicit tag, while the two-argument one fixes
 * the tag at 2, the finishing variant.
 */
package app.stream;

import android.app.Activity;

/**
 * Tags 0 and 1 clear state to null. Tag 2 clears it to false and finishes the activity.
 */
public final class FinishAction implements kotlin.jvm.functions.Function0 {
    public final Activity $activity;
    public final androidx.compose.runtime.MutableState $state;
    public final int $tag;

    public FinishAction(androidx.compose.runtime.MutableState state, Activity activity, int tag) {
        this.$tag = tag;
        this.$state = state;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$tag) {
            case 0:
                this.$state.setValue(null);
                return unit;
            case 1:
                this.$state.setValue(null);
                return unit;
            default:
                this.$state.setValue(Boolean.FALSE);
                Activity activity = this.$activity;
                // A null activity still gets its state cleared, and only the finish call is
                // skipped.
                if (activity != null) {
                    activity.finish();
                }
                return unit;
        }
    }

    public FinishAction(Activity activity, androidx.compose.runtime.MutableState state) {
        this.$tag = 2;
        this.$activity = activity;
        this.$state = state;
    }
}
