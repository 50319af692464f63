// Stand-in for androidx.renderscript.RenderScript (renderscript support library, served by no registry): the
// context the other stand-ins take; there is no renderer behind it.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing native is held, so there is nothing to release. */
    public void destroy() {
    }
}
