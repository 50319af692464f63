package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogPhone_ViewBinding implements Unbinder {
  /**
   * The same view id is bound in DialogBank_ViewBinding.
   */
  public DialogPhone_ViewBinding(DialogPhone target, View source) {
    target.mEditText = Utils.e(source, 2131296577, "field 'mEditText'", EditText.class);
  }
}
