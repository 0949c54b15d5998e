package app.sports.ui;

/**
 * Supplies the default background color.
 */
public final class DefaultStateFactory implements o9.a_2 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    /**
     * Reads ThemeColors.backgroundColor on each call and builds a new s0.q_2 every time.
     */
    @Override
    public final java.lang.Object invoke() {
        long backgroundColor = ThemeColors.backgroundColor;
        return new s0.q_2(backgroundColor);
    }
}
