/*
 * Binds FragmentImage's image view and progress bar for ButterKnife and clears them in unbind;
 * both lookups are required, and a second unbind throws.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentImage_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FragmentImage target;

    public FragmentImage_ViewBinding(FragmentImage target, View source) {
        this.target = target;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mProgressBar = null;
    }
}
