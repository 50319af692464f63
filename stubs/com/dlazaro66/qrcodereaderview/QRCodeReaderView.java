// Stand-in for com.dlazaro66.qrcodereaderview.QRCodeReaderView (QRCodeReaderView, served by no registry; the real
// view decodes QR codes from the camera preview). There is no camera here: a decoded text and its corner points
// are handed in through feed(), and the camera calls (i, j, k, l are obfuscated names of the real library) do
// nothing.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

public class QRCodeReaderView extends FrameLayout {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    /** Hands a code read by the camera to the listener, as the real view does for each decoded frame. */
    public void feed(String text, PointF[] points) {
        if (decodingEnabled && listener != null) {
            listener.onQRCodeRead(text, points);
        }
    }

    public void setTorchEnabled(boolean enabled) {
    }

    /** setBackCamera */
    public void i() {
    }

    /** setFrontCamera */
    public void j() {
    }

    /** startCamera */
    public void k() {
    }

    /** stopCamera */
    public void l() {
    }

    /** Public, as in the real view: the app calls it when it drops the view. */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
