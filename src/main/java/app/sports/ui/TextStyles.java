package app.sports.ui;

/**
 * Text styles shared by the sports screens.
 */
public abstract class TextStyles {
    public static final U0.K_2 displayLarge;
    public static final U0.K_2 titleLarge;
    public static final U0.K_2 titleMedium;
    public static final U0.K_2 bodyLarge;
    public static final U0.K_2 labelSmall;
    public static final U0.K_2 labelMedium;
    public static final U0.K_2 labelLarge;
    public static final U0.K_2 bodyMedium;
    public static final U0.K_2 bodySmall;
    public static final U0.K_2 headlineSmall;
    public static final U0.K_2 titleSmall;
    public static final U0.K_2 captionStyle;
    public static final U0.K_2 overlineStyle;
    public static final U0.K_2 subtitleStyle;
    public static final U0.K_2 hintStyle;

    static {
        long l = 0L;
        // Reading Theme fonts here runs Theme's static setup first if needed. Each style keeps the
        // font value seen at this moment, so later changes to Theme are not picked up.
        Y0.l_2 primaryFont = Theme.primaryFont;
        // The long arguments all use l, which is 0. Only displayLarge and bodyMedium pass a
        // Y0.p_2; the other styles pass null there.
        displayLarge = new U0.K_2(l, ba.l_2.z(25), Y0.t_2.j, new Y0.p_2(1), primaryFont, ba.l_2.y(0.5), 0, l, 16777041);
        titleLarge = new U0.K_2(l, ba.l_2.z(17), Y0.t_2.i, null, primaryFont, ba.l_2.y(2.2), 0, l, 16777049);
        titleMedium = new U0.K_2(l, ba.l_2.z(14), Y0.t_2.i, null, primaryFont, ba.l_2.y(1.8), 0, l, 16777049);
        bodyLarge = new U0.K_2(l, ba.l_2.z(19), Y0.t_2.i, null, primaryFont, ba.l_2.y(0.6), 0, l, 16777049);
        // The labelSmall, bodySmall, headlineSmall, titleSmall and subtitleStyle styles use this
        // font instead of primaryFont.
        Y0.v_2 defaultFont = Y0.i_2.c;
        labelSmall = new U0.K_2(l, ba.l_2.y(13.5), Y0.t_2.g, null, defaultFont, l, 0, l, 16777177);
        labelMedium = new U0.K_2(l, ba.l_2.z(26), Y0.t_2.j, null, primaryFont, l, 0, l, 16777177);
        labelLarge = new U0.K_2(l, ba.l_2.z(48), Y0.t_2.j, null, primaryFont, l, 0, l, 16777177);
        bodyMedium = new U0.K_2(l, ba.l_2.z(48), Y0.t_2.j, new Y0.p_2(1), primaryFont, l, 0, l, 16777169);
        bodySmall = new U0.K_2(l, ba.l_2.z(10), Y0.t_2.h, null, defaultFont, ba.l_2.y(1.2), 0, l, 16777049);
        headlineSmall = new U0.K_2(l, ba.l_2.z(13), Y0.t_2.f, null, defaultFont, l, 0, l, 16777177);
        titleSmall = new U0.K_2(l, ba.l_2.y(11.5), Y0.t_2.f, null, defaultFont, l, 0, l, 16777177);
        Y0.v_2 secondaryFont = Theme.secondaryFont;
        captionStyle = new U0.K_2(l, ba.l_2.y(11.5), Y0.t_2.g, null, secondaryFont, l, 0, l, 16777177);
        overlineStyle = new U0.K_2(l, ba.l_2.z(12), Y0.t_2.i, null, secondaryFont, l, 0, l, 16777177);
        subtitleStyle = new U0.K_2(l, ba.l_2.y(9.5), Y0.t_2.i, null, defaultFont, ba.l_2.y(0.8), 0, l, 16777049);
        hintStyle = new U0.K_2(l, ba.l_2.z(15), Y0.t_2.i, null, primaryFont, ba.l_2.y(1.6), 0, l, 16777049);
    }
}
