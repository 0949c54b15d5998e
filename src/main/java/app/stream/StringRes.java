/*
 * Exposes string resource identifiers as reassignable static int fields under their resource
 * names. Only the identifiers are held here, not the strings.
 */
package app.stream;

public abstract class StringRes {
    public static int app_name = 2131886110;
    public static int gcm_defaultSenderId = 2131886342;
    public static int google_api_key = 2131886343;
    public static int google_app_id = 2131886344;
    public static int google_crash_reporting_api_key = 2131886345;
    public static int google_storage_bucket = 2131886346;
    public static int project_id = 2131886593;
}
