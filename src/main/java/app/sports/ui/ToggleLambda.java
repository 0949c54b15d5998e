package app.sports.ui;

public final class ToggleLambda implements o9.e_2 {
    // selects which call invoke() makes
    public final int variant;
    public final int height;
    public final long type;

    /**
     * Constructors differ only by parameter types and each fixes variant. (int, long, int) selects
     * PulseDot. The last int only picks the overload.
     */
    public ToggleLambda(int height, long type, int block) {
        this.variant = 2;
        this.height = height;
        this.type = type;
    }

    /**
     * Selects drawDot, which receives height | 1.
     */
    public ToggleLambda(long type, int height) {
        this.variant = 0;
        this.type = type;
        this.height = height;
    }

    /**
     * Selects calendarIcon, which receives height as data with s(1).
     */
    public ToggleLambda(long type, int height, int block) {
        this.variant = 1;
        this.type = type;
        this.height = height;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        Z.o_2 currentComposer = (Z.o_2) composer;
        Z.o_2 composer2;
        switch (variant) {
            case 0: {
                composer2 = currentComposer;
                AdBlockerComposables.drawDot(type, composer2, Z.b_2.s(height | 1));
                return b9.z_2.a;
            }
            case 1: {
                composer2 = currentComposer;
                FixtureScreenKt.calendarIcon(height, Z.b_2.s(1), type, composer2);
                return b9.z_2.a;
            }
            default: {
                composer2 = currentComposer;
                // The default branch passes a fixed 55 rather than a value built from height.
                AdBlockerComposables.PulseDot(height, Z.b_2.s(55), type, composer2);
                return b9.z_2.a;
            }
        }
    }
}
