/*
 * Forwards both static calls unchanged to helpers in the same package.
 */
package kotlin.d.d;

public final class b_2 extends d_2 {
    public static final <T> kotlin.d.a<T> a(kotlin.d.a<? super T> target) {
        return c_2.a(target);
    }

    public static final Object b() {
        return d_2.b();
    }
}
