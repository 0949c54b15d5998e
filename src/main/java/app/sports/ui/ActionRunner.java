package app.sports.ui;

import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defers action(slug) into a no-argument callback. Every $r8$classId takes the same path.
 */
public final class ActionRunner implements Function0 {
    public final int $r8$classId;
    public final Function1 action;
    public final SportEvent slug;

    public ActionRunner(Function1 function1, SportEvent sportEvent, int i) {
        this.$r8$classId = i;
        this.action = function1;
        this.slug = sportEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The result of action is dropped and Unit is returned.
                this.action.invoke(this.slug);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.slug);
                return Unit.INSTANCE;
        }
    }
}
