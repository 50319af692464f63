/*
 * Binds FragmentOnboarding's view fields by id and routes clicks on the accept and cancel buttons
 * to the fragment's handlers; unbind clears the fields and listeners. The accept button is both a
 * field and a click target, while the cancel button is only a click target.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentOnboarding_ViewBinding implements Unbinder {
  public FragmentOnboarding_ViewBinding(final FragmentOnboarding target, View source) {
    this.target = target;

    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'mImageBackground'", ImageView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    // Looked up once, then cast for the field and used for the click listener; the view is kept in
    // view2 for unbind.
    View view = Utils.findRequiredView(source, R.id.button_accept, "field 'mButtonAccept' and method 'onAcceptButtonClicked'");
    target.mButtonAccept = Utils.castView(view, R.id.button_accept, "field 'mButtonAccept'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptButtonClicked();
      }
    });
    // The cancel button has no field, so the local variable is reused for it and saved in view3
    // for unbind.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelButtonClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOnboarding target = this.target;
    this.target = null;

    target.mImageBackground = null;
    target.mTextDescription = null;
    target.mImageView = null;
    target.mButtonAccept = null;

    // Removing both listeners stops the buttons from calling into the fragment after unbind; like
    // the fields, this can run only once, since view2 and view3 become null.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }

  private FragmentOnboarding target;

  private View view2;

  private View view3;
}
