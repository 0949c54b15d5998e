package app.sports.ui;

public final class HeaderLambda implements o9.e_2 {
    public final long height;
    public final String info;
    public final String name;
    public final String size;
    public final TeamInfo type;
    public final l0.p_2 widthFraction;

    /**
     * width is stored in name and name in widthFraction. TeamRow receives them in that order with
     * a fixed s(1).
     */
    public HeaderLambda(String size, TeamInfo type, String info, String width, long height, l0.p_2 name, int widthFraction) {
        this.size = size;
        this.type = type;
        this.info = info;
        this.name = width;
        this.height = height;
        this.widthFraction = name;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2 = currentComposer;
        AdBlockerComposables.TeamRow(size, type, info, name, height, widthFraction, composer2, Z.b_2.s(1));
        return b9.z_2.a;
    }
}
