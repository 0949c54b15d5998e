package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays Bordered. mask is the changed-bits word, and defaults is a second int passed after it
 * unmodified.
 */
public final class SettingComposable implements Function2 {
    public final int defaults;
    public final int mask;
    public final Modifier modifier;

    public SettingComposable(Modifier modifier, int mask, int defaults) {
        this.modifier = modifier;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // Only mask goes through updateChangedFlags. defaults goes in as given.
        AdBlockerComposables.Bordered(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
