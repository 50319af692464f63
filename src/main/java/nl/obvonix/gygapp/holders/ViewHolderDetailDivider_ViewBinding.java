package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import io.intercom.android.R;

/**
 * Binds only the title view; this holder has no click handlers.
 */
public class ViewHolderDetailDivider_ViewBinding implements Unbinder {
  public ViewHolderDetailDivider_ViewBinding(ViewHolderDetailDivider target, View source) {
    target.mTextTitle = c_2.e(source, R.id.textView, "field 'mTextTitle'", TextView.class);
  }
}
