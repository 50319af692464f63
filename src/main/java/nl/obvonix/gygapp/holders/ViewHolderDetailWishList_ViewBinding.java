/*
 * Connects ViewHolderDetailWishList to its row. It fills the label field and routes clicks on
 * button_wish_list to onWishListButtonClicked, and unbind removes that listener.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderDetailWishList_ViewBinding implements Unbinder {
  private View viewWishListButton;

  public ViewHolderDetailWishList_ViewBinding(final ViewHolderDetailWishList target, View source) {
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    View view;
    // The clickable button and the label are separate views, so the button is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.button_wish_list, "method 'onWishListButtonClicked'");
    viewWishListButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWishListButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    viewWishListButton.setOnClickListener(null);
    viewWishListButton = null;
  }
}
