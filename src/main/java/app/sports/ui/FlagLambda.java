package app.sports.ui;

public final class FlagLambda implements o9.e_2 {
    public final boolean content;
    public final int block;

    public FlagLambda(boolean content, int block) {
        this.content = content;
        this.block = block;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2 = currentComposer;
        // block gets its low bit set, e.g. 2 becomes 3.
        AdBlockerComposables.SignalIndicator(content, composer2, Z.b_2.s(block | 1));
        return b9.z_2.a;
    }
}
