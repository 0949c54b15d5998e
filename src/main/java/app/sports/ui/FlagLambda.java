package app.sports.ui;

public final class FlagLambda implements kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> {
    public final boolean content;
    public final int block;

    public FlagLambda(boolean content, int block) {
        this.content = content;
        this.block = block;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.Composer composer2 = currentComposer;
        // block gets its low bit set, e.g. 2 becomes 3.
        AdBlockerComposablesKt.SignalIndicator(content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(block | 1));
        return kotlin.Unit.INSTANCE;
    }
}
