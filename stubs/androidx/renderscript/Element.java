// Stand-in for androidx.renderscript.Element (renderscript support library, served by no registry).
package androidx.renderscript;

public class Element {

    /** Four unsigned bytes per pixel (ARGB_8888). */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
