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
}
