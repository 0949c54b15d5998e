package app.sports.ui;

public final class SizeLambda implements o9.e_2 {
    public final int mask;
    public final float modifier;
    public final long shape;
    public final float type;

    /**
     * width is stored as type and height as modifier. invoke passes them back in that order, then
     * shape, then name | 1.
     */
    public SizeLambda(float width, float height, int name, long shape) {
        this.type = width;
        this.modifier = height;
        this.shape = shape;
        this.mask = name;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2 = currentComposer;
        PromoBannerKt.progressBar(type, modifier, shape, composer2, Z.b_2.s(mask | 1));
        return b9.z_2.a;
    }
}
