// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class jk1 {
    public static Object a(bn1 first, boolean second) {
        return null;
    }

    public static Object a(ek1 first, kotlin.jvm.internal.Ref.ObjectRef<?> second, bn1 third, android.text.method.KeyListener fourth, fs2 fifth, kotlin.jvm.functions.Function1<Object, Object> sixth, Object seventh, ao2 eighth, Object ninth) {
        return null;
    }
    public static Object a(jk1 p0, bn1 p1, tt p2, ek1 p3, ek1 p4, int p5) { return null; }
    public static Object a(ek1 p0, fs2 p1, bn1 p2, jk1 p3, tt p4, Object p5) { return null; }
    public static Object a(jk1 p0, java.util.ArrayList<Object> p1, bn1 p2, vq0 p3, fs2 p4, int p5) { return null; }
    public static Object a(jk1 p0, bn1 p1, as2 p2, fs2 p3, as2 p4, Object p5) { return null; }
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef<?> p0, bn1 p1, ur p2) { return null; }
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef<?> p0, bn1 p1, qg3 p2) { return null; }
    public static Object a(java.util.List<Object> p0, kotlin.jvm.functions.Function1<Object, Object> p1, fs2 p2, jk1 p3, tt p4, Object p5) { return null; }
}
