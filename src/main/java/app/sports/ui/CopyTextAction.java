/*
 * Copies a title string to the clipboard through copyToClipboard when invoked as a no-argument
 * callback. The two-argument constructor fixes variant 2, which skips the copy when the title is
 * empty.
 */
package app.sports.ui;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTextAction implements Function0 {
    // selects which branch invoke() takes
    public final int variant;
    public final Context context;
    public final String title;

    public CopyTextAction(String title, Context context) {
        this.variant = 2;
        this.title = title;
        this.context = context;
    }

    /**
     * Variants 0 and 1 copy unconditionally, even an empty title. Any other value falls through to
     * the length check.
     */
    public CopyTextAction(Context context, String title, int variant) {
        this.variant = variant;
        this.context = context;
        this.title = title;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (variant) {
            case 0: {
                AdBlockerComposables.copyToClipboard(context, title);
                return Unit.INSTANCE;
            }
            case 1: {
                AdBlockerComposables.copyToClipboard(context, title);
                return Unit.INSTANCE;
            }
            default: {
                // An empty title is skipped, and a null title throws NullPointerException here.
                if (title.length() > 0) {
                    AdBlockerComposables.copyToClipboard(context, title);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
