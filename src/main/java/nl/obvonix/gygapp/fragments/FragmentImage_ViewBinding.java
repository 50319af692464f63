package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * Binds FragmentImage's two views by id. It throws if either view is missing from the layout.
 */
public class FragmentImage_ViewBinding implements Unbinder {
    public FragmentImage_ViewBinding(FragmentImage target, View source) {
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }
}
