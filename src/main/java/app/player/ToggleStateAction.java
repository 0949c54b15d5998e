/*
 * Zero-argument callback that flips or clears two boolean states depending on action. Type 0 and
 * every type other than 1 and 2 do the same thing: clear the primary state and invert the
 * secondary. Type 1 clears both states. Type 2 inverts the primary and then sets the secondary to
 * the opposite of the primary's new value.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final MutableState secondaryState;
    public final MutableState primaryState;
    public final int action;

    public ToggleStateAction(MutableState first, MutableState second, int type) {
        this.action = type;
        this.primaryState = first;
        this.secondaryState = second;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                primaryState.setValue(Boolean.FALSE);
                MutableState target = secondaryState;
                boolean cur = (Boolean) target.getValue();
                target.setValue(!cur);
                break;
            case 1:
                Boolean falseValue = Boolean.FALSE;
                primaryState.setValue(falseValue);
                secondaryState.setValue(falseValue);
                break;
            case 2:
                MutableState primary = primaryState;
                primary.setValue(!(Boolean) primary.getValue());
                // Reads the primary after the write. For example, a primary of false becomes true,
                // so the secondary is set to false, and the two always end up opposite.
                boolean newValue = !(Boolean) primary.getValue();
                secondaryState.setValue(newValue);
                break;
            default:
                primaryState.setValue(Boolean.FALSE);
                MutableState secondary = secondaryState;
                boolean curSecondary = (Boolean) secondary.getValue();
                secondary.setValue(!curSecondary);
                break;
        }
        return Unit.INSTANCE;
    }
}
