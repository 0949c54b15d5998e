package app.sports.ui;

public final class NavLambda implements o9.e_2 {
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
    public NavLambda(int icon, int name, long children, o9.a_2 iconSize, int mask1) {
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
        Z.o_2 currentComposer = (Z.o_2) composer;
        switch (block) {
            case 0: {
                Z.o_2 composer2 = currentComposer;
                // GlyphIcon receives name with its low bit set and mask1 unchanged. The default
                // branch sets the low bit of mask1 instead.
                AdBlockerComposables.GlyphIcon((WidgetMode) iconSize, children, icon, composer2, Z.b_2.s(name | 1), mask1);
                return b9.z_2.a;
            }
            case 1: {
                Z.o_2 composer2 = currentComposer;
                AdBlockerComposables.GlyphIcon((WidgetMode) iconSize, children, icon, composer2, Z.b_2.s(name | 1), mask1);
                return b9.z_2.a;
            }
            default: {
                Z.o_2 composer2 = currentComposer;
                app.player.PlayerUi.AudioTrackButton(icon, name, children, (o9.a_2) iconSize, composer2, Z.b_2.s(mask1 | 1));
                return b9.z_2.a;
            }
        }
    }
}
