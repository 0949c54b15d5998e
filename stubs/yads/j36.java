// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class j36 {
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef first, i36 second, u66 third) {
        return null;
    }
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef<?> p0, vq0 p1, String p2, j36 p3, tt p4, Object p5) { return null; }
}
