package app.sports.ui;

public final class SelectLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int variant;
    public final String height;
    public final l0.p_2 key;
    public final int mask;

    public SelectLambda(String height, l0.p_2 key, int mask, int variant) {
        this.variant = variant;
        this.height = height;
        this.key = key;
        this.mask = mask;
    }

    /**
     * Both branches make the same LabelText call, so any variant behaves alike. height is the
     * first argument. mask | 1 forces the low bit, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (variant) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.LabelText(height, key, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.LabelText(height, key, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
        }
    }
}
