/*
 * Two composable content blocks share one class, picked by $tag: tag 0 renders
 * AdBlockerComposables.NoConnectionContent, and any other tag renders
 * AdBlockerComposables.AdBlockerDialog. Each call receives the Composer and a changed bitmask, and
 * reads the current state values so Compose tracks them. It remembers a LaunchJobAction as the
 * click callback across recompositions. That action is rebuilt only when the scope or context
 * instance changes, so state holders captured earlier stay in use.
 */
package app.stream;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.sports.ui.AdBlockerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambda implements Function2 {
    public final Context $context;
    public final MutableState $checkedState;
    public final MutableState $primaryState;
    public final CoroutineScope $scope;
    public final MutableState $secondaryState;
    /**
     * Selects the branch in invoke: 0 for the no-connection content, anything else for the dialog.
     */
    public final int $tag;

    public ComposeLambda(CoroutineScope scope, Context context, MutableState primaryState, MutableState secondaryState, MutableState checkedState, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$tag) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The cast unboxes the change bitmask and would throw ClassCastException if a
                // non-Integer arrived.
                int changed = (Integer) changedArg;
                // Passes the low bit of changed, and whether the low two bits differ from 2. When
                // false, composer.skipToGroupEnd runs instead.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    MutableState primaryState = this.$primaryState;
                    // Reading primaryState here subscribes this group to it, so a new value
                    // triggers recomposition. It must hold a Boolean, and unboxing a null would
                    // throw NullPointerException.
                    boolean booleanValue = (Boolean) primaryState.getValue();
                    CoroutineScope scope = this.$scope;
                    boolean scopeChanged = composer.changedInstance(scope);
                    Context context = this.$context;
                    // The non-short-circuit | makes both composer.changedInstance calls run. With ||, a changed
                    // scope would skip the context call.
                    boolean inputsChanged = scopeChanged | composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    // A new LaunchJobAction is built only if scope or context changed or rememberedValue
                    // returned Composer.Companion.getEmpty(). Otherwise the stored action is reused.
                    if (inputsChanged || action == Composer.Companion.getEmpty()) {
                        // In tag 0, primaryState fills the checking slot of LaunchJobAction and
                        // secondaryState fills the status slot.
                        action = new LaunchJobAction(scope, context, primaryState, this.$secondaryState, this.$checkedState, 0);
                        composer.updateRememberedValue(action);
                    }
                    AdBlockerComposables.NoConnectionContent(Modifier.Companion, (Function0) action, booleanValue, composer, 0);
                } else {
                    // Skipping reuses this group's previous output, so no state is read and no
                    // action is created.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    MutableState primaryState = this.$primaryState;
                    // In this branch primaryState must hold a NetworkStatus and secondaryState a
                    // Boolean, the reverse of the roles read in tag 0.
                    NetworkStatus networkStatus = (NetworkStatus) primaryState.getValue();
                    MutableState secondaryState = this.$secondaryState;
                    boolean booleanValue = (Boolean) secondaryState.getValue();
                    CoroutineScope scope = this.$scope;
                    boolean scopeChanged = composer.changedInstance(scope);
                    Context context = this.$context;
                    boolean inputsChanged = scopeChanged | composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    if (inputsChanged || action == Composer.Companion.getEmpty()) {
                        // The states are swapped relative to tag 0, so in both branches the state
                        // read as a Boolean fills the checking slot.
                        action = new LaunchJobAction(scope, context, secondaryState, primaryState, this.$checkedState, 1);
                        composer.updateRememberedValue(action);
                    }
                    AdBlockerComposables.AdBlockerDialog(networkStatus, booleanValue, (Function0) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
