/*
 * Draws a filled circle of radius 10 at each point it is given, in yellow unless setColor changes
 * the paint. setPoints, setColor and clearPoints each store their change and then ask for a
 * redraw, and onDraw reads the latest array.
 */
package nl.obvonix.gygapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a dot on each point the QR reader reports.
 */
public class PointsOverlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null means nothing is drawn; the array is kept as passed, not copied.
     */
    private PointF[] points;

    public PointsOverlayView(Context context) {
        super(context);
        paint.setColor(Color.YELLOW);
    }

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
    }

    public void setPoints(PointF[] points) {
        this.points = points;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void clearPoints() {
        setPoints(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points != null) {
            for (PointF point : points) {
                // The radius is a fixed 10 pixels, whatever the screen density.
                canvas.drawCircle(point.x, point.y, 10, paint);
            }
        }
    }
}
