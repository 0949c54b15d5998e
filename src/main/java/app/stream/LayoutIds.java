/*
 * Exposes one layout resource identifier as a reassignable static int.
 */
package app.stream;

public abstract class LayoutIds {
    public static int native_ad = 2131558872;
}
