package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import io.intercom.android.R;

public class ViewHolderDetailWishList_ViewBinding implements Unbinder {
  private View viewWishListButton;

  public ViewHolderDetailWishList_ViewBinding(final ViewHolderDetailWishList target, View source) {
    target.mTextView = c_2.e(source, R.id.textView, "field 'mTextView'", TextView.class);
    View view;
    // The click target is a separate view from mTextView and is bound only for its listener.
    view = c_2.d(source, 2131296419, "method 'onWishListButtonClicked'");
    viewWishListButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onWishListButtonClicked();
      }
    });
  }
}
