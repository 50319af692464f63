/*
 * Binds the contest section header holder to its single TextView by id, clears that field on
 * unbind, and throws if unbind is called a second time.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class AdapterContest$ViewHolderContestTitle_ViewBinding implements Unbinder {
  private AdapterContest.ViewHolderContestTitle target;

  public AdapterContest$ViewHolderContestTitle_ViewBinding(AdapterContest.ViewHolderContestTitle target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterContest.ViewHolderContestTitle target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.mTextView = null;
  }
}
