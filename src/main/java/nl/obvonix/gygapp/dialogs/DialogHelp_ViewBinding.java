package nl.obvonix.gygapp.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * Wires the two help buttons in the inflated layout to DialogHelp's handlers, and removes those
 * click listeners on unbind.
 */
public class DialogHelp_ViewBinding implements Unbinder {
  private View editProfileView;

  private View facebookView;

  public DialogHelp_ViewBinding(final DialogHelp target, View source) {
    View view;
    // Both buttons are required, and findRequiredView throws with the handler name if an id is
    // absent. The debounced listener keeps rapid repeat taps from running a handler twice.
    view = Utils.findRequiredView(source, R.id.button_help_edit_profile, "method 'onEditProfileButtonClicked'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onEditProfileButtonClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.button_help_facebook, "method 'onFacebookButtonClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onFacebookButtonClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // The views are kept only so that their listeners can be cleared here.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
