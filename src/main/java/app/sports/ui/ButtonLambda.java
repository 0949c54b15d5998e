package app.sports.ui;

public final class ButtonLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int block;
    public final app.sports.HomeRow icon;
    public final o9.a_2 onClick;
    public final o9.a_2 onLongClick;
    public final int mask;

    public ButtonLambda(app.sports.HomeRow icon, o9.a_2 onClick, o9.a_2 onLongClick, int mask, int block) {
        this.block = block;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.mask = mask;
    }

    /**
     * Block 0 calls GameCard2 and any other value calls GameCard. Both receive mask with its low
     * bit set, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2;
        switch (block) {
            case 0: {
                composer2 = currentComposer;
                AdBlockerComposables.GameCard2(icon, onClick, onLongClick, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
            default: {
                composer2 = currentComposer;
                AdBlockerComposables.GameCard(icon, onClick, onLongClick, composer2, Z.b_2.s(mask | 1));
                return b9.z_2.a;
            }
        }
    }
}
