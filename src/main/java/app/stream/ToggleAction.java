package app.stream;

import app.sports.SportEvent;

/**
 * The tag comes first in this constructor, unlike the other action classes.
 */
public final class ToggleAction implements o9.a_2 {
    public final SportEvent $result;
    public final z9.A_2 $scope;
    public final int $tag;
    public final Z.W_2 $tickState;
    public final Z.W_2 $toggleState;
    public final Z.W_2 $toggleState$delegate;

    public ToggleAction(int tag, Z.W_2 tickState, Z.W_2 toggleState, Z.W_2 toggleStateDelegate, SportEvent result, z9.A_2 scope) {
        this.$tag = tag;
        this.$result = result;
        this.$scope = scope;
        this.$tickState = tickState;
        this.$toggleState = toggleState;
        this.$toggleState$delegate = toggleStateDelegate;
    }

    @Override
    public final Object invoke() {
        b9.z_2 unit = b9.z_2.a;
        switch (this.$tag) {
            case 0:
                // $result is the SportEvent captured at construction, not one read again when
                // invoked. Both tags pass 64 and the same states.
                ScoresScreenKt.launchRefresh(64, this.$tickState, this.$toggleState, this.$toggleState$delegate, this.$result, this.$scope);
                return unit;
            default:
                ScoresScreenKt.launchRefresh(64, this.$tickState, this.$toggleState, this.$toggleState$delegate, this.$result, this.$scope);
                return unit;
        }
    }
}
