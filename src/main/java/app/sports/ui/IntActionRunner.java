/*
 * Binds an int to a one-argument action so the action can run later as a Function0. invoke boxes
 * the int with Integer.valueOf and returns Unit.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntActionRunner implements Function0 {
    public final Function1 action;
    public final int value;

    public IntActionRunner(Function1 action, int value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
