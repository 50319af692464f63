/*
 * Binds an AdapterContestRule.ViewHolderContestRule to its rule row. The constructor looks up the
 * icons, name, entries text and progress bar by id. It also wires the btn_rule view to
 * onRuleButtonClicked through a debouncing listener. unbind clears those fields and the listener,
 * and it throws if run twice.
 */
package nl.obvonix.gygapp.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class AdapterContestRule$ViewHolderContestRule_ViewBinding implements Unbinder {
  private AdapterContestRule.ViewHolderContestRule target;

  /**
   * The rule button has no field on the holder, so this reference is what lets unbind remove its
   * click listener.
   */
  private View ruleView;

  public AdapterContestRule$ViewHolderContestRule_ViewBinding(
      final AdapterContestRule.ViewHolderContestRule target, View source) {
    this.target = target;

    View view;
    target.mIconImportant = Utils.findRequiredViewAsType(source, R.id.text_important, "field 'mIconImportant'", TextView.class);
    target.mTextDisplayName = Utils.findRequiredViewAsType(source, R.id.text_display_name, "field 'mTextDisplayName'", TextView.class);
    target.mIconNext = Utils.findRequiredViewAsType(source, R.id.text_next, "field 'mIconNext'", TextView.class);
    target.mTextEntries = Utils.findRequiredViewAsType(source, R.id.text_entries, "field 'mTextEntries'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onRuleButtonClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterContestRule.ViewHolderContestRule target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIconImportant = null;
    target.mTextDisplayName = null;
    target.mIconNext = null;
    target.mTextEntries = null;
    target.mProgressBar = null;

    // Removing the listener drops the holder reference that the anonymous listener captured
    // through the final target parameter.
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
