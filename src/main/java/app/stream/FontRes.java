/*
 * Exposes three font resource identifiers as reassignable static int fields.
 */
package app.stream;

public abstract class FontRes {
    public static int versy_cond_black = 2131296267;
    public static int versy_cond_black_italic = 2131296268;
    public static int versy_cond_bold = 2131296269;
}
