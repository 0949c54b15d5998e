/*
 * Wraps a one-argument action and a SportEvent so the action can run later as a no-argument
 * Function0, for example as a click handler.
 */
package app.sports.ui;

import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defers action(event) into a no-argument callback. Every block takes the same path.
 */
public final class ActionRunner implements Function0 {
    public final int block;
    public final Function1 action;
    public final SportEvent event;

    public ActionRunner(Function1 action, SportEvent event, int block) {
        this.block = block;
        this.action = action;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.block) {
            case 0:
                this.action.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
