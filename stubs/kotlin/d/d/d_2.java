// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsKt (kotlin-stdlib; d_2 is the name the project's
// kotlin/d/d/b_2 extends).
package kotlin.d.d;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class d_2 {

    /** getCOROUTINE_SUSPENDED: the stdlib's own marker. */
    public static Object b() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
