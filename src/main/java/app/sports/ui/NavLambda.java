package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final long children;
    public final java.lang.Object iconSize;
    public final int icon;
    public final int mask1;
    public final int name;

    /**
     * block is stored as given, and only 0 or 1 fit here. The default branch casts iconSize to
     * o9.a_2, but this constructor stores a WidgetMode.
     */
    public NavLambda(WidgetMode iconSize, long children, int icon, int name, int mask1, int block) {
        this.block = block;
        this.iconSize = iconSize;
        this.children = children;
        this.icon = icon;
        this.name = name;
        this.mask1 = mask1;
    }

    /**
     * Fixes block to 2, so invoke calls AudioTrackButton and casts iconSize back to o9.a_2.
     */
    public NavLambda(int icon, int name, long children, Function0 iconSize, int mask1) {
        this.block = 2;
        this.icon = icon;
        this.name = name;
        this.children = children;
        this.iconSize = iconSize;
        this.mask1 = mask1;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                Composer composer2 = currentComposer;
                // GlyphIcon receives name with its low bit set and mask1 unchanged. The default
                // branch sets the low bit of mask1 instead.
                AdBlockerComposables.GlyphIcon((WidgetMode) iconSize, children, icon, composer2, RecomposeScopeImplKt.updateChangedFlags(name | 1), mask1);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.GlyphIcon((WidgetMode) iconSize, children, icon, composer2, RecomposeScopeImplKt.updateChangedFlags(name | 1), mask1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.AudioTrackButton(icon, name, children, (Function0) iconSize, composer2, RecomposeScopeImplKt.updateChangedFlags(mask1 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
