/*
 * Finds the four views a ManagerUber needs by id and assigns them to its fields, failing with the
 * field name in the message when one is missing or of the wrong type; no listeners are attached.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerUber_ViewBinding implements Unbinder {
    public ManagerUber_ViewBinding(ManagerUber target, View source) {
        target.mContainerUberInfo = Utils.findRequiredViewAsType(source, R.id.container_uber_info, "field 'mContainerUberInfo'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mDividerOr = Utils.findRequiredViewAsType(source, R.id.divider_or, "field 'mDividerOr'", RelativeLayout.class);
        target.mTextUber = Utils.findRequiredViewAsType(source, R.id.text_uber, "field 'mTextUber'", TextView.class);
    }

    /**
     * Nothing is released on unbind.
     */
    @Override
    public void unbind() {
        /* no-op */
    }
}
