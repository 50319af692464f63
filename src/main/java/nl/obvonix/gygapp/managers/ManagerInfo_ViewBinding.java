/*
 * Binds the description text and expand icon of include_info to a ManagerInfo and routes clicks on
 * the icon to onExpandImageClicked through a debouncing listener. Missing ids fail with an
 * exception; unbind leaves the fields and the listener as they are.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerInfo_ViewBinding implements Unbinder {

    private View imageExpandView;

    public ManagerInfo_ViewBinding(final ManagerInfo target, View source) {
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.image_expand, "field 'mImageExpand' and method 'onExpandImageClicked'");
        //noinspection ConstantConditions
        target.mImageExpand = Utils.castView(view, R.id.image_expand, "field 'mImageExpand'", ImageView.class);
        imageExpandView = view;
        // The click passes no view on, since onExpandImageClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onExpandImageClicked();
            }

        });
    }

    @Override
    public void unbind() {
        /* no-op */
    }
}
