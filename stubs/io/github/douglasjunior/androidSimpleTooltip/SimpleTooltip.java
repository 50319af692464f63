// Stand-in for io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip (androidSimpleTooltip, served by no
// registry): a PopupWindow holding the given content view, placed beside its anchor view on the side the gravity
// names. Builder members keep the names the app calls (y, G, D, B, C are obfuscated names of the real library).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final View anchor;
    private final View contentView;
    private final int gravity;
    private final PopupWindow popup;
    private boolean dismissed;

    private SimpleTooltip(final Builder builder) {
        anchor = builder.anchorView;
        gravity = builder.gravity;
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentLayoutId, null);
        ((TextView) contentView.findViewById(builder.textViewId)).setText(builder.text);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Here animated only picks the dialog window animation for showing and hiding. The
        // library's animated option keeps the shown tooltip moving back and forth towards its
        // anchor.
        popup.setAnimationStyle(builder.animated ? android.R.style.Animation_Dialog : 0);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
                if (outside ? builder.dismissOnOutsideTouch
                        : builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                    return true;
                }
                // A modal tooltip keeps touches outside it from the screen below.
                return outside && builder.modal;
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissed = true;
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss(SimpleTooltip.this);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Shows the tooltip once the anchor is attached to a window. */
    public void show() {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (dismissed || anchor.getWindowToken() == null) {
                    return;
                }
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x = location[0] + (anchor.getWidth() - width) / 2;
                int y = location[1] + (anchor.getHeight() - height) / 2;
                int side = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection());
                if ((side & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                    x = location[0] - width;
                } else if ((side & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    x = location[0] + anchor.getWidth();
                }
                if ((side & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                    y = location[1] - height;
                } else if ((side & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                    y = location[1] + anchor.getHeight();
                }
                // The tooltip sits flush against the anchor with no arrow, and a modal one gets no
                // overlay. The library draws an arrow pointing at the anchor by default, and an
                // overlay when modal.
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            }
        });
    }

    public void dismiss() {
        dismissed = true;
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int contentLayoutId;
        private int textViewId;
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean modal;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The layout to show and the id of the TextView in it that gets the text. */
        public Builder contentView(int layoutId, int textViewId) {
            this.contentLayoutId = layoutId;
            this.textViewId = textViewId;
            return this;
        }

        /** animated */
        public Builder y(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** modal */
        public Builder G(boolean modal) {
            this.modal = modal;
            return this;
        }

        /** gravity: the side of the anchor the tooltip shows on */
        public Builder D(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** dismissOnInsideTouch */
        public Builder B(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        /** dismissOnOutsideTouch */
        public Builder C(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Nothing checks for a missing context or anchor. The library's build throws
         * IllegalArgumentException for those. Here a null anchor fails later, in show, with a
         * NullPointerException.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
