/*
 * Connects ViewHolderNavigation to its row layout. It fills the four view fields and routes clicks
 * on the navigation button to onNavigationButtonClicked, and unbind removes that listener.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderNavigation_ViewBinding implements Unbinder {
  private View viewNavigationButton;

  public ViewHolderNavigation_ViewBinding(final ViewHolderNavigation target, View source) {
    View view;
    // button_navigation serves as both the mButtonNavigation field and the click target; castView
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.button_navigation, "field 'mButtonNavigation' and method 'onNavigationButtonClicked'");
    target.mButtonNavigation = Utils.castView(view, R.id.button_navigation, "field 'mButtonNavigation'", LinearLayout.class);
    viewNavigationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigationButtonClicked();
      }
    });
    target.mTextIcon = Utils.findRequiredViewAsType(source, R.id.text_navigation_icon, "field 'mTextIcon'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextBadge = Utils.findRequiredViewAsType(source, R.id.text_navigation_badge, "field 'mTextBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    // Detaching the listener stops a released row from calling into its holder.
    viewNavigationButton.setOnClickListener(null);
    viewNavigationButton = null;
  }
}
