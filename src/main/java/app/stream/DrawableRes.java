/*
 * Exposes drawable resource identifiers as static int fields under their resource names; the
 * fields are not final, so any code can reassign them.
 */
package app.stream;

public abstract class DrawableRes {
    public static int bg_ad_marker = 2131230874;
    public static int bg_native_card = 2131230875;
    public static int bg_native_cta = 2131230876;
    public static int bg_native_icon = 2131230877;
    public static int bg_native_media = 2131230878;
    public static int ic_launcher_background = 2131231215;
    public static int ic_stat_notify = 2131231221;
}
