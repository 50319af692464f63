/*
 * Shows an event description that collapses to four lines, with an expand icon when the text runs
 * longer. setEvent inflates and binds include_info once and sets the text. After the next layout
 * pass it shows the icon only when there are more than four lines. Taps on the icon flip the
 * expanded flag, swap the icon and change the text's maxLines, animated where the API level
 * allows.
 */
package nl.obvonix.gygapp.managers;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Event;

public class ManagerInfo {

    @BindView(R.id.image_expand)
    ImageView mImageExpand;

    @BindView(R.id.text_description)
    TextView mTextDescription;

    private LinearLayout container;

    /**
     * Kept across clicks; true while the full text is shown.
     */
    private boolean expanded = false;

    public ManagerInfo(LinearLayout container) {
        this.container = container;
        setEvent(null);
    }

    /**
     * On Honeycomb and later, ObjectAnimator steps the maxLines property through setMaxLines over
     * 200 ms; older versions jump straight to the value.
     */
    private void setMaxLines(int maxLines) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            ObjectAnimator.ofInt(mTextDescription, "maxLines", maxLines).setDuration(200).start();
        else
            mTextDescription.setMaxLines(maxLines);
    }

    /**
     * Animates up to the current line count, which is the full text height; older versions use
     * Integer.MAX_VALUE instead of counting lines.
     */
    private void showFullDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            ObjectAnimator.ofInt(mTextDescription, "maxLines", mTextDescription.getLineCount()).setDuration(200).start();
        else
            mTextDescription.setMaxLines(Integer.MAX_VALUE);
    }

    public void setEvent(Event event) {
        // A missing event or a null or empty description hides the section.
        if (event == null || event.getDescription() == null || event.getDescription().equals("")) {
            container.setVisibility(View.GONE);
            return;
        }

        if (container.getChildCount() == 0) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.include_info, container, false);
            ButterKnife.bind(this, view);
            container.addView(view);
        }

        mTextDescription.setText(event.getDescription());

        // Line count is only known after layout
        mTextDescription.post(new Runnable() {
            @Override
            public void run() {
                // Five or more lines show the icon; four or fewer hide it.
                mImageExpand.setVisibility(mTextDescription.getLineCount() > 4 ? View.VISIBLE : View.GONE);
            }
        });

        container.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.image_expand)
    public void onExpandImageClicked() {
        // Collapsing uses the same four-line limit as the icon check in setEvent.
        expanded = !expanded;
        if (expanded) {
            mImageExpand.setImageResource(R.drawable.ic_close_circle_outline);
            showFullDescription();
        } else {
            mImageExpand.setImageResource(R.drawable.ic_chevron_down);
            setMaxLines(4);
        }
    }

}
