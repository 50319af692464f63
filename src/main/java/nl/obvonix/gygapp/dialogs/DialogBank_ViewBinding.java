package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The same view id is bound in DialogPhone_ViewBinding.
 */
public class DialogBank_ViewBinding implements Unbinder {
  public DialogBank_ViewBinding(DialogBank target, View source) {
    target.mEditText = Utils.e(source, 2131296577, "field 'mEditText'", EditText.class);
  }
}
