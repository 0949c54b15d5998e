/*
 * Replays an InitialsAvatar call with a stored label, accent color, avatar size and modifier when
 * invoked with a Composer.
 */
package app.sports.ui;

public final class ItemLambda implements kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Object, java.lang.Object> {
    public final int mask;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed third, between accent and modifier.
     */
    public final int avatarSize;
    public final String label;
    public final long accent;

    public ItemLambda(String label, long accent, int avatarSize, androidx.compose.ui.Modifier modifier, int mask) {
        this.label = label;
        this.accent = accent;
        this.avatarSize = avatarSize;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        // mask gets bit 0 set, e.g. 4 becomes 5, and the trailing 0 is passed unchanged as
        // InitialsAvatar's last argument.
        ControlsKtKt.InitialsAvatar(label, accent, avatarSize, modifier, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(mask | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
