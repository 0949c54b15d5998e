package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.stream.NetworkStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * id decides the type held in manager: NetworkStatus for 0, Modifier for 1. The cast in invoke
 * relies on this pairing.
 */
public final class HeaderComposable implements Function2 {
    public final boolean flag;
    public final int id;
    public final Function0 listener;
    public final Object manager;

    /**
     * Always id 1, whatever i holds.
     */
    public HeaderComposable(int i, Modifier modifier, Function0 function0, boolean z) {
        this.id = 1;
        this.flag = z;
        this.manager = modifier;
        this.listener = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                AdBlockerComposables.AdBlockerDialog((NetworkStatus) this.manager, this.flag, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AdBlockerComposables.NoConnectionContent((Modifier) this.manager, this.listener, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always id 0, so manager holds a NetworkStatus.
     */
    public HeaderComposable(NetworkStatus networkStatus, boolean z, Function0 function0, int i) {
        this.id = 0;
        this.manager = networkStatus;
        this.flag = z;
        this.listener = function0;
    }
}
