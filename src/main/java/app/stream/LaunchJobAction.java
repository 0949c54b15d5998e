package app.stream;

import android.content.Context;

/**
 * Builds a LoadCoroutine from the captured states and hands it to z9.C_2.x with $scope.
 */
public final class LaunchJobAction implements o9.a_2 {
    public final Context $context;
    public final Z.W_2 $dismissState;
    public final Z.W_2 $primaryState;
    public final z9.A_2 $scope;
    public final Z.W_2 $secondaryState;
    public final int $tag;

    public LaunchJobAction(z9.A_2 scope, Context context, Z.W_2 primaryState, Z.W_2 secondaryState, Z.W_2 dismissState, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // Both tags pass the same argument order. Any difference comes only from which states the
        // caller gave.
        switch (this.$tag) {
            case 0:
                z9.C_2.x(this.$scope, null, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$dismissState, null), 3);
                return b9.z_2.a;
            default:
                z9.C_2.x(this.$scope, null, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$dismissState, null), 3);
                return b9.z_2.a;
        }
    }
}
