/*
 * Produces a blurred, downscaled copy of a bitmap with the RenderScript blur intrinsic. It
 * destroys all four RenderScript objects it creates before returning the result.
 */
package nl.obvonix.gygapp.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap){
        float resizeFactor = 0.4f;
        // Scales both sides by 0.4 with rounding, so a 1000x500 input becomes 400x200, and the
        // returned bitmap keeps that smaller size.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth()  * resizeFactor), Math.round(bitmap.getHeight() * resizeFactor), false);
        Bitmap resultBitmap = Bitmap.createBitmap(resizedBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, resizedBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, resultBitmap);
        // The blur intrinsic accepts radii only in the range above 0 up to 25; 7.5 is measured in
        // the downscaled pixels.
        theIntrinsic.setRadius(7.5f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // Copies the blurred pixels out of the output allocation into resultBitmap, which is then
        // returned.
        tmpOut.copyTo(resultBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return resultBitmap;
    }
}
