package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import io.intercom.android.R;

/**
 * Binds only the name view; genre rows have no click handling.
 */
public class ViewHolderGenre_ViewBinding implements Unbinder {
  public ViewHolderGenre_ViewBinding(ViewHolderGenre target, View source) {
    target.mTextView = c_2.e(source, R.id.textView, "field 'mTextView'", TextView.class);
  }
}
