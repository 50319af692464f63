/*
 * Connects a ManagerImages instance to an inflated include_images view. It looks up each required
 * child by id, casts it and assigns it to the matching field. For the three image views it also
 * attaches a click listener that forwards to onImageClicked. ButterKnife.bind(this, view) in
 * ManagerImages.setImages reaches it, so it runs again each time the layout is rebuilt.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerImages_ViewBinding implements Unbinder {

    /**
     * Image views that carry the listeners set here; unbind leaves them and their listeners
     * untouched.
     */
    private View imageOneView;
    private View imageTwoView;
    private View imageThreeView;

    public ManagerImages_ViewBinding(final ManagerImages target, View source) {
        // findRequiredView fails with an exception naming the field and method when the id is not
        // in the layout, so all these ids must exist in include_images.
        View view = Utils.findRequiredView(source, R.id.image_1, "field 'mImageOne' and method 'onImageClicked'");
        //noinspection ConstantConditions
        target.mImageOne = Utils.castView(view, R.id.image_1, "field 'mImageOne'", ImageView.class);
        imageOneView = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // then passes the clicked view, cast to ImageView, to onImageClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onImageClicked(Utils.castParam(view, "doClick", 0, "onImageClicked", 0, ImageView.class));
            }

        });
        view = Utils.findRequiredView(source, R.id.image_2, "field 'mImageTwo' and method 'onImageClicked'");
        //noinspection ConstantConditions
        target.mImageTwo = Utils.castView(view, R.id.image_2, "field 'mImageTwo'", ImageView.class);
        imageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onImageClicked(Utils.castParam(view, "doClick", 0, "onImageClicked", 0, ImageView.class));
            }

        });
        view = Utils.findRequiredView(source, R.id.image_3, "field 'mImageThree' and method 'onImageClicked'");
        //noinspection ConstantConditions
        target.mImageThree = Utils.castView(view, R.id.image_3, "field 'mImageThree'", ImageView.class);
        imageThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onImageClicked(Utils.castParam(view, "doClick", 0, "onImageClicked", 0, ImageView.class));
            }

        });
        // The remaining views are plain lookups with a type check and no click handling.
        target.mContainerMore = Utils.findRequiredViewAsType(source, R.id.container_more, "field 'mContainerMore'", FrameLayout.class);
        target.mContainerAmount = Utils.findRequiredViewAsType(source, R.id.container_amount, "field 'mContainerAmount'", LinearLayout.class);
        target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
        target.mTextOther = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'mTextOther'", TextView.class);
    }

    /**
     * Does nothing: the target's fields and the click listeners stay set.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}
