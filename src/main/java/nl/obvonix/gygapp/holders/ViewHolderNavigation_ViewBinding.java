package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.google.android.gms.R;

public class ViewHolderNavigation_ViewBinding implements Unbinder {
  private View viewNavigationButton;

  public ViewHolderNavigation_ViewBinding(final ViewHolderNavigation target, View source) {
    View view;
    // mButtonNavigation is both a field and the click target, so taps on it reach the listener.
    view = c_2.d(source, 2131296389, "field 'mButtonNavigation' and method 'onNavigationButtonClicked'");
    target.mButtonNavigation = c_2.b(view, 2131296389, "field 'mButtonNavigation'", LinearLayout.class);
    viewNavigationButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onNavigationButtonClicked();
      }
    });
    target.mTextIcon = c_2.e(source, 2131296959, "field 'mTextIcon'", TextView.class);
    target.mTextTitle = c_2.e(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
    target.mTextBadge = c_2.e(source, 2131296935, "field 'mTextBadge'", TextView.class);
  }
}
