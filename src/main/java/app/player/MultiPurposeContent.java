/*
 * Holds the arguments of one of five composable calls and replays that call when Compose invokes
 * this object with a composer and a changed value. The kind fixed at construction picks the branch
 * in invoke, which casts payload and extra to the types that branch's callee takes. The caller's
 * changed value is never used. Kinds 0 and the default branch pass flags as an ordinary argument,
 * while kinds 1 to 3 merge it into the changed mask. Every branch returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import app.sports.ui.AdBlockerComposablesKt;
import app.sports.ui.MatchComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for five bodies chosen by kind: 0 player surface, 1 info card, 2 watch-live
 * badge, 3 scoreboard row, and any other value the tab row. payload and extra must have the types each
 * case casts them to.
 */
public final class MultiPurposeContent implements Function2 {
    /**
     * Values 0 to 3 pick a specific body, and every other value falls through to the tab row.
     */
    public final int kind;
    public final Object payload;
    /**
     * Passed straight through as a parameter for kind 0 and the default branch, but OR-ed with 1
     * into the changed mask for kinds 1 to 3.
     */
    public final int flags;
    public final Object extra;

    /**
     * The int before kind is accepted but not stored.
     */
    public MultiPurposeContent(Object payload, int flags, Object extra, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                // The mask is built from 1 alone, so the callee gets the same fixed mask whatever
                // the caller's changed value was.
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerHelpersKt.PlayerSurface((ExoPlayer) payload, flags, (Modifier) extra, c, t);
                return Unit.INSTANCE;
            case 1:
                Composer c2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is forced on top of the stored flags, for example flags 6 becomes 7 before
                // updateChangedFlags.
                int t2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MatchComponentsKt.infoCard((String) payload, (String) extra, c2, t2);
                return Unit.INSTANCE;
            case 2:
                Composer c3 = (Composer) composer;
                ((Integer) changed).getClass();
                int t3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MatchComponentsKt.watchLiveBadge((Function0) payload, (Modifier) extra, c3, t3, 0);
                return Unit.INSTANCE;
            case 3:
                Composer c4 = (Composer) composer;
                ((Integer) changed).intValue();
                // Same merge as kinds 1 and 2, for example flags 0 gives a mask of 1.
                int mask = flags | 1;
                AdBlockerComposablesKt.Scoreboard((String) payload, (List) extra, c4, RecomposeScopeImplKt.updateChangedFlags(mask));
                return Unit.INSTANCE;
            default:
                Composer c5 = (Composer) composer;
                ((Integer) changed).getClass();
                int t4 = RecomposeScopeImplKt.updateChangedFlags(1);
                List labels = (List) payload;
                // The tab row always receives the empty Modifier, because no caller modifier is
                // stored for this kind.
                Modifier empty = Modifier.Companion;
                AdBlockerComposablesKt.SelectableTabRow(labels, flags, (Function1) extra, empty, c5, t4, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the other constructor: payload, extra, flags, then kind.
     */
    public MultiPurposeContent(Object payload, Object extra, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }
}
