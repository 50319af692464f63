package nl.obvonix.gygapp.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * Connects DialogBank's mEditText to the view with id edit_dialog_input in the given root, and
 * clears it again on unbind.
 */
public class DialogBank_ViewBinding implements Unbinder {
  private DialogBank target;

  public DialogBank_ViewBinding(DialogBank target, View source) {
    this.target = target;
    // Throws if the view is missing or is not an EditText, naming the field in the message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_dialog_input, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogBank target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
  }
}
