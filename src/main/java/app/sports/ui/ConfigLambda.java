package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final int content;
    public final java.lang.Object name;
    public final java.lang.Object size;
    public final long modifier;

    /**
     * Each constructor fixes block, so the constructor chosen decides the call: 1 calls DayTabRow,
     * 2 calls DayTabBackground and 0 calls LeagueLogo.
     */
    public ConfigLambda(SportsTab onSelected, int content, long modifier, Function1 size, int block) {
        this.block = 1;
        this.name = onSelected;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
    }

    public ConfigLambda(SportsTab onSelected, Brush shape, long modifier, int content) {
        this.block = 2;
        this.name = onSelected;
        this.size = shape;
        this.modifier = modifier;
        this.content = content;
    }

    public ConfigLambda(String size, int iconRes, String tint, long modifier, int block) {
        this.block = 0;
        this.name = size;
        this.content = iconRes;
        this.size = tint;
        this.modifier = modifier;
    }

    /**
     * The type held in size and name depends on block, and the casts below rely on that pairing.
     * Only case 2 treats content as a mask (content 6 becomes 7). The other cases pass content as
     * data with s(1).
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.LeagueLogo((String) name, content, (String) size, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = currentComposer;
                CalendarTabs.DayTabRow((SportsTab) name, content, modifier, (Function1) size, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = currentComposer;
                CalendarTabs.DayTabBackground((SportsTab) name, (Brush) size, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(content | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
