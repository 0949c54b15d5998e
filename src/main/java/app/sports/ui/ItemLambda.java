package app.sports.ui;

public final class ItemLambda implements o9.e_2 {
    public final int mask;
    public final l0.p_2 modifier;
    public final int name;
    public final String size;
    public final long type;

    public ItemLambda(String size, long type, int name, l0.p_2 modifier, int mask) {
        this.size = size;
        this.type = type;
        this.name = name;
        this.modifier = modifier;
        this.mask = mask;
    }

    /**
     * Arguments reach InitialsAvatar in constructor order. Only mask is changed: its low bit is
     * set, e.g. 2 becomes 3.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2 = currentComposer;
        int name = this.name;
        AdBlockerComposables.InitialsAvatar(size, type, name, modifier, composer2, Z.b_2.s(mask | 1));
        return b9.z_2.a;
    }
}
