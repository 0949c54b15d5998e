package app.sports.ui;

public final class ClickLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int block;
    public final java.lang.Object iconSize;
    public final java.lang.Object label;
    public final o9.a_2 onClick;

    /**
     * block comes from block2, the last argument. iconSize must match it: l0.p_2 for 0, o9.c_2 for
     * 1, and String for 2.
     */
    public ClickLambda(String label, java.lang.Object iconSize, o9.a_2 onClick, int block, int block2) {
        this.block = block2;
        this.label = label;
        this.iconSize = iconSize;
        this.onClick = onClick;
    }

    /**
     * Fixes block 3. label holds the HomeRow and iconSize holds the o9.a_2 passed as label. Cases
     * 0 to 2 pass s(7), while this branch passes s(1).
     */
    public ClickLambda(app.sports.HomeRow icon, o9.a_2 onClick, o9.a_2 label, int iconSize) {
        this.block = 3;
        this.label = icon;
        this.onClick = onClick;
        this.iconSize = label;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int block = this.block;
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2;
        switch (block) {
            case 0: {
                Z.o_2 composer3 = currentComposer;
                AdBlockerComposables.ClickableLabel((String) label, (l0.p_2) iconSize, onClick, composer3, Z.b_2.s(7));
                return b9.z_2.a;
            }
            case 1: {
                Z.o_2 composer4 = currentComposer;
                AdBlockerComposables.SearchBar((String) label, (o9.c_2) iconSize, onClick, composer4, Z.b_2.s(7));
                return b9.z_2.a;
            }
            case 2: {
                Z.o_2 composer5 = currentComposer;
                AdBlockerComposables.PickTeamsCard((String) label, (String) iconSize, onClick, composer5, Z.b_2.s(7));
                return b9.z_2.a;
            }
            default: {
                composer2 = currentComposer;
                AdBlockerComposables.HomeRowItem((app.sports.HomeRow) label, onClick, (o9.a_2) iconSize, composer2, Z.b_2.s(1));
                return b9.z_2.a;
            }
        }
    }
}
