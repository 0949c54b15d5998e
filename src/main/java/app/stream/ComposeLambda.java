package app.stream;

import android.content.Context;
import app.sports.ui.AdBlockerComposables;

/**
 * $tag picks the body. 0 shows NoConnectionContent driven by primaryState as a Boolean. Any other
 * tag shows AdBlockerDialog, with primaryState as a NetworkStatus and secondaryState as a Boolean.
 */
public final class ComposeLambda implements o9.e_2 {
    public final Context $context;
    public final Z.W_2 $dismissState;
    public final Z.W_2 $primaryState;
    public final z9.A_2 $scope;
    public final Z.W_2 $secondaryState;
    public final int $tag;

    public ComposeLambda(z9.A_2 scope, Context context, Z.W_2 primaryState, Z.W_2 secondaryState, Z.W_2 dismissState, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$tag) {
            case 0: {
                Z.o_2 composer = (Z.o_2) composerArg;
                int changed = (Integer) changedArg;
                // Passes the low bit of changed, and whether the low two bits differ from 2. When
                // false, composer.R runs instead.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    Z.W_2 primaryState = this.$primaryState;
                    boolean booleanValue = (Boolean) primaryState.getValue();
                    z9.A_2 scope = this.$scope;
                    boolean scopeChanged = composer.i(scope);
                    Context context = this.$context;
                    // The non-short-circuit | makes both composer.i calls run. With ||, a changed
                    // scope would skip the context call.
                    boolean inputsChanged = scopeChanged | composer.i(context);
                    Object action = composer.L();
                    // A new LaunchJobAction is built only if scope or context changed or L
                    // returned Z.k.a. Otherwise the stored action is reused.
                    if (inputsChanged || action == Z.k.a) {
                        action = new LaunchJobAction(scope, context, primaryState, this.$secondaryState, this.$dismissState, 0);
                        composer.h0(action);
                    }
                    AdBlockerComposables.NoConnectionContent(0, composer, null, (o9.a_2) action, booleanValue);
                } else {
                    composer.R();
                }
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer = (Z.o_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    Z.W_2 primaryState = this.$primaryState;
                    NetworkStatus networkStatus = (NetworkStatus) primaryState.getValue();
                    Z.W_2 secondaryState = this.$secondaryState;
                    boolean booleanValue = (Boolean) secondaryState.getValue();
                    z9.A_2 scope = this.$scope;
                    boolean scopeChanged = composer.i(scope);
                    Context context = this.$context;
                    boolean inputsChanged = scopeChanged | composer.i(context);
                    Object action = composer.L();
                    if (inputsChanged || action == Z.k.a) {
                        // The states are swapped here, so LoadCoroutine gets secondaryState first
                        // and primaryState second.
                        action = new LaunchJobAction(scope, context, secondaryState, primaryState, this.$dismissState, 1);
                        composer.h0(action);
                    }
                    AdBlockerComposables.AdBlockerDialog(networkStatus, booleanValue, (o9.a_2) action, composer, 0);
                } else {
                    composer.R();
                }
                return b9.z_2.a;
            }
        }
    }
}
