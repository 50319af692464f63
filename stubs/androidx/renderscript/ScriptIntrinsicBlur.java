// Stand-in for androidx.renderscript.ScriptIntrinsicBlur (renderscript support library, served by no registry):
// there is no renderer, so the "blur" copies the input pixels to the output unchanged.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** The radius is checked as the real script checks it (0 < radius <= 25) and has no other effect. */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        System.arraycopy(input.pixels, 0, output.pixels, 0, output.pixels.length);
    }

    /** Nothing native is held, so there is nothing to release. */
    public void destroy() {
    }
}
