package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays Bordered. channel is the changed-bits word, and cached is a second int passed after it
 * unmodified.
 */
public final class SettingComposable implements Function2 {
    public final int cached;
    public final int channel;
    public final Modifier width;

    public SettingComposable(Modifier modifier, int i, int i2) {
        this.width = modifier;
        this.channel = i;
        this.cached = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only channel goes through updateChangedFlags. cached goes in as given.
        AdBlockerComposables.Bordered(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.channel | 1), this.cached);
        return Unit.INSTANCE;
    }
}
