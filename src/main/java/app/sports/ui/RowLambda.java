package app.sports.ui;

public final class RowLambda implements o9.e_2 {
    public final int mask;
    public final String name;
    public final long shape;
    public final String shouldHide;
    public final String size;
    public final int width;
    public final l0.p_2 widthFraction;
    public final int defaults;

    /**
     * Parameter names do not match the fields. The parameter name is stored as mask and the
     * parameter mask as defaults; invoke uses the stored fields in that sense.
     */
    public RowLambda(String width, long shape, int widthFraction, String shouldHide, String size, l0.p_2 height, int name, int mask) {
        this.name = width;
        this.shape = shape;
        this.width = widthFraction;
        this.shouldHide = shouldHide;
        this.size = size;
        this.widthFraction = height;
        this.mask = name;
        this.defaults = mask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2 = currentComposer;
        // mask gets its low bit set, while defaults is passed unchanged.
        AdBlockerComposables.showResultItem(name, shape, width, shouldHide, size, widthFraction, composer2, Z.b_2.s(mask | 1), defaults);
        return b9.z_2.a;
    }
}
