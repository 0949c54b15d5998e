/*
 * Stores the arguments for either AdBlockerDialog or NoConnectionContent and replays the chosen
 * call when invoke receives a Composer. Each constructor fixes block, so with these constructors
 * the type stored in target always matches the cast in invoke.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.stream.NetworkStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * block decides the type held in target: NetworkStatus for 0, Modifier for 1. The cast in invoke
 * relies on this pairing.
 */
public final class HeaderComposable implements Function2 {
    public final boolean checking;
    public final int block;
    public final Function0 onClick;
    public final Object target;

    /**
     * Always block 1, whatever mask holds.
     */
    public HeaderComposable(int mask, Modifier modifier, Function0 onClick, boolean checking) {
        this.block = 1;
        this.checking = checking;
        this.target = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int i = this.block;
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // Block 0 passes target, checking, onClick, and the other branch passes target, onClick,
        // checking, following each callee's own parameter order.
        switch (i) {
            case 0:
                AdBlockerComposables.AdBlockerDialog((NetworkStatus) this.target, this.checking, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Both branches use the fixed changed word updateChangedFlags(1), because neither
                // constructor stores its mask.
                AdBlockerComposables.NoConnectionContent((Modifier) this.target, this.onClick, this.checking, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always block 0, so target holds a NetworkStatus.
     */
    public HeaderComposable(NetworkStatus reason, boolean checking, Function0 onClick, int mask) {
        this.block = 0;
        this.target = reason;
        this.checking = checking;
        this.onClick = onClick;
    }
}
