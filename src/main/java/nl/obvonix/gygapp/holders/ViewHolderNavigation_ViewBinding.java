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
    // mButtonNavigation is both a field and the click target, so taps on it reach the listener.
    view = Utils.findRequiredView(source, 2131296389, "field 'mButtonNavigation' and method 'onNavigationButtonClicked'");
    target.mButtonNavigation = Utils.castView(view, 2131296389, "field 'mButtonNavigation'", LinearLayout.class);
    viewNavigationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigationButtonClicked();
      }
    });
    target.mTextIcon = Utils.findRequiredViewAsType(source, 2131296959, "field 'mTextIcon'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextBadge = Utils.findRequiredViewAsType(source, 2131296935, "field 'mTextBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    viewNavigationButton.setOnClickListener(null);
    viewNavigationButton = null;
  }
}
