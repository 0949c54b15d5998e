// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class mn5 {
    public static int a(ln5 p0, ln5 p1) { return 0; }
    public static int b(ln5 p0, ln5 p1) { return 0; }
}
