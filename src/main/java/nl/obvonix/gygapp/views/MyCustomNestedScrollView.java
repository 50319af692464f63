/*
 * Detects the end of a scroll by polling. startScrollTimer records the position and schedules a
 * check 100 ms later. That check fires the listener when the position is unchanged; otherwise it
 * records the position again and reschedules. Nothing here starts the timer, so callers must call
 * startScrollTimer.
 */
package nl.obvonix.gygapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports when a scroll has come to rest after startScrollTimer.
 */
public class MyCustomNestedScrollView extends NestedScrollView {

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    /**
     * Milliseconds between checks, as postDelayed expects.
     */
    private static final int CHECK_DELAY = 100;
    private int lastScrollY;
    private OnScrollStoppedListener onScrollStoppedListener;

    // Compares the position with the one of the previous check; an unchanged position means stopped.
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastScrollY) {
                if (onScrollStoppedListener != null) {
                    // Fires once per started timer, since no further check is scheduled after it.
                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                startScrollTimer();
            }
        }
    };

    public MyCustomNestedScrollView(Context context) {
        super(context);
    }

    public MyCustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.onScrollStoppedListener = listener;
    }

    public void startScrollTimer() {
        lastScrollY = getScrollY();
        // Removing first keeps at most one check pending, so repeated calls restart the wait
        // instead of stacking checks.
        removeCallbacks(scrollCheck);
        postDelayed(scrollCheck, CHECK_DELAY);
    }
}
