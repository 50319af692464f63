// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt (kotlin-stdlib; c_2 is the name the
// project's kotlin/d/d/b_2 uses).
package kotlin.d.d;

public class c_2 {

    /** intercepted: no continuation here has a dispatcher, so each is its own intercepted continuation. */
    @SuppressWarnings("unchecked")
    public static <T> kotlin.d.a<T> a(kotlin.d.a<? super T> continuation) {
        return (kotlin.d.a<T>) continuation;
    }
}
