/*
 * Connects a ManagerVenue to its inflated layout by assigning the logo, checkbox and image
 * container fields and attaching listeners. Logo clicks pass through a debouncing click listener
 * to onImageLogoClicked. Every checked-state change of the checkbox, whether from a tap or from
 * setChecked, goes straight to onLikeCheckedChanged.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerVenue_ViewBinding implements Unbinder {
    public ManagerVenue_ViewBinding(final ManagerVenue target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.image_logo, "field 'mImageLogo' and method 'onImageLogoClicked'");
        target.mImageLogo = Utils.castView(view, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
        this.imageLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageLogoClicked();
            }
        });
        // The checkbox listener is not debounced, so setChecked calls in showVenue reach the
        // handler too, where the listening flag filters them.
        view = Utils.findRequiredView(source, R.id.checkbox_like, "field 'mButtonLike' and method 'onLikeCheckedChanged'");
        target.mButtonLike = Utils.castView(view, R.id.checkbox_like, "field 'mButtonLike'", CheckBox.class);
        this.likeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onLikeCheckedChanged(p0, p1);
            }
        });
        target.mContainerImages = Utils.findRequiredViewAsType(source, R.id.container_images, "field 'mContainerImages'", LinearLayout.class);
    }

    private View imageLogoView;
    private View likeView;

    /**
     * unbind leaves the fields and listeners in place.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}
