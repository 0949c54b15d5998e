/*
 * Redraws SignalIndicator with a stored active flag when invoked with a Composer.
 */
package app.sports.ui;

public final class FlagLambda implements kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> {
    public final boolean active;
    public final int block;

    public FlagLambda(boolean active, int block) {
        this.active = active;
        this.block = block;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        // Here block serves as the change mask, not as a branch selector. Bit 0 is set, so block 2
        // becomes 3.
        AdBlockerComposablesKt.SignalIndicator(active, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(block | 1));
        return kotlin.Unit.INSTANCE;
    }
}
