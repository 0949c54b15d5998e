package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final long height;
    public final String info;
    public final String name;
    public final String size;
    public final TeamInfo type;
    public final Modifier widthFraction;

    /**
     * width is stored in name and name in widthFraction. TeamRow receives them in that order with
     * a fixed s(1).
     */
    public HeaderLambda(String size, TeamInfo type, String info, String width, long height, Modifier name, int widthFraction) {
        this.size = size;
        this.type = type;
        this.info = info;
        this.name = width;
        this.height = height;
        this.widthFraction = name;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        AdBlockerComposables.TeamRow(size, type, info, name, height, widthFraction, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
