/*
 * Assigns the required text_info view of an inflated include_important_info layout to
 * ManagerImportantInfo.mTextInfo and fails with an exception if the id is absent; unbind releases
 * nothing.
 */
package nl.obvonix.gygapp.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ManagerImportantInfo_ViewBinding implements Unbinder {

    public ManagerImportantInfo_ViewBinding(ManagerImportantInfo target, View source) {
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mTextInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        /* no-op */
    }
}
