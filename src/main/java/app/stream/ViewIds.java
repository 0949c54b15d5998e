/*
 * Exposes view identifiers as reassignable static int fields, named for the parts of a native ad
 * view such as headline, body, icon and call-to-action, so code can look up each child view by id.
 */
package app.stream;

public abstract class ViewIds {
    public static int ad_advertiser = 2131361872;
    public static int ad_body = 2131361874;
    public static int ad_call_to_action = 2131361875;
    public static int ad_choices_view = 2131361876;
    public static int ad_headline = 2131361880;
    public static int ad_icon = 2131361881;
    public static int ad_label = 2131361882;
    public static int ad_media_frame = 2131361884;
    public static int ad_media_view = 2131361885;
    public static int ad_price = 2131361888;
    public static int ad_star_rating = 2131361889;
    public static int ad_store = 2131361890;
    public static int native_view = 2131362949;
}
