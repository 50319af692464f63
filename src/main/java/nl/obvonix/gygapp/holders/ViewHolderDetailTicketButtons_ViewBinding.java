/*
 * Connects ViewHolderDetailTicketButtons to its row layout. It fills the six view fields, sends
 * clicks on button_ticket_action to onTicketButtonClicked and clicks on image_ticket_info to
 * onInfoImageClicked, and unbind removes both click listeners.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderDetailTicketButtons_ViewBinding implements Unbinder {
  private View viewTicketButton;

  private View viewInfoButton;

  public ViewHolderDetailTicketButtons_ViewBinding(final ViewHolderDetailTicketButtons target,
                                                   View source) {
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.text_ticket_info, "field 'mTextInfo'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextType'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_ticket_price, "field 'mTextPrice'", TextView.class);
    target.mContainerDiscount = Utils.findRequiredViewAsType(source, R.id.container_discount, "field 'mContainerDiscount'", LinearLayout.class);
    target.mTextDiscount = Utils.findRequiredViewAsType(source, R.id.text_ticket_discount, "field 'mTextDiscount'", TextView.class);
    // The overlay is looked up as a plain View, so any view type is accepted for it.
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay_ticket_buttons, "field 'mOverlay'");
    View view;
    // These two views are used only for clicks and are not stored in the holder, so they are kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.button_ticket_action, "method 'onTicketButtonClicked'");
    viewTicketButton = view;
    // Each DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTicketButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ticket_info, "method 'onInfoImageClicked'");
    viewInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listeners stops the views from calling back into the holder once it is
    // released.
    viewTicketButton.setOnClickListener(null);
    viewTicketButton = null;
    viewInfoButton.setOnClickListener(null);
    viewInfoButton = null;
  }
}
