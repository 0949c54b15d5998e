package app.sports.ui;

public final class ItemLambda implements kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> {
    public final int mask;
    public final androidx.compose.ui.Modifier modifier;
    public final int name;
    public final String size;
    public final long type;

    public ItemLambda(String size, long type, int name, androidx.compose.ui.Modifier modifier, int mask) {
        this.size = size;
        this.type = type;
        this.name = name;
        this.modifier = modifier;
        this.mask = mask;
    }

    /**
     * Arguments reach InitialsAvatar in constructor order. Only mask is changed: its low bit is
     * set, e.g. 2 becomes 3.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.Composer composer2 = currentComposer;
        int name = this.name;
        ControlsKtKt.InitialsAvatar(size, type, name, modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
