// Stand-in for androidx.percentlayout.widget.PercentRelativeLayout (androidx percentlayout, not served here): a
// RelativeLayout that sizes each child to a fraction of its own size, taken from the child's LayoutParams (set in
// code, or from layout_widthPercent / layout_heightPercent in the layout). Members keep the names the app uses
// (a() and the fields a, b are obfuscated names of the real library).
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (params.info.a >= 0) {
                    params.width = Math.round(width * params.info.a);
                }
                if (params.info.b >= 0) {
                    params.height = Math.round(height * params.info.b);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** PercentLayoutHelper.PercentLayoutInfo: a fraction below 0 leaves that side as the layout gives it. */
    public static class PercentLayoutInfo {
        /** widthPercent */
        public float a = -1f;
        /** heightPercent */
        public float b = -1f;
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        private final PercentLayoutInfo info = new PercentLayoutInfo();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name.equals("layout_widthPercent") || name.equals("layout_heightPercent")) {
                    // A fraction reads as e.g. "50%" or "50.0%p".
                    float fraction = Float.parseFloat(attrs.getAttributeValue(i).replace("%p", "").replace("%", "")) / 100f;
                    if (name.equals("layout_widthPercent")) {
                        info.a = fraction;
                    } else {
                        info.b = fraction;
                    }
                }
            }
        }

        /** getPercentLayoutInfo */
        public PercentLayoutInfo a() {
            return info;
        }
    }
}
