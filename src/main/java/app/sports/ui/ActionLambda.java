package app.sports.ui;

public final class ActionLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int block;
    public final java.lang.Object content;
    public final long modifier;

    /**
     * Stores 2 whatever block is passed, so invoke always takes the default branch. content must
     * therefore be an h0.d_2.
     */
    public ActionLambda(long modifier, h0.d_2 content, int block) {
        this.block = 2;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * block comes from iconRes, so only 0 or 1 fit here: the default branch casts content to
     * h0.d_2, and tint is a String.
     */
    public ActionLambda(int size, int iconRes, String tint, long modifier) {
        this.block = iconRes;
        this.content = tint;
        this.modifier = modifier;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (block) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                // Cases 0 and 1 are identical and pass a fixed 19 and an empty string.
                AdBlockerComposables.LeagueLogo((String) content, 19, "", modifier, composer2, Z.b_2.s(1));
                return b9.z_2.a;
            }
            case 1: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.LeagueLogo((String) content, 19, "", modifier, composer2, Z.b_2.s(1));
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                Theme.AccentTinted(modifier, (h0.d_2) content, composer2, Z.b_2.s(49));
                return b9.z_2.a;
            }
        }
    }
}
