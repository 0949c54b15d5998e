/*
 * Holds a modifier and a mask and, when invoked, passes them to changeMode with the given
 * composer. All three variant branches make the same call, so the variant value has no effect on
 * the result.
 */
package app.sports.ui;

public final class ChangeModeLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int variant;
    public final l0.p_2 modifier;
    public final int mask;

    public ChangeModeLambda(l0.p_2 modifier, int mask, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        // Cast to Z.o_2, so a composer argument of any other type throws ClassCastException.
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (variant) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                // mask | 1 sets bit 0 before Z.b_2.s, e.g. mask 6 goes in as 7.
                AdBlockerComposables.changeMode(modifier, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
            case 1: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.changeMode(modifier, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.changeMode(modifier, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
        }
    }
}
