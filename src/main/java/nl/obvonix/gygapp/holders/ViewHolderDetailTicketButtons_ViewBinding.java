package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

/**
 * mOverlay is bound as a plain View because only its visibility is used.
 */
public class ViewHolderDetailTicketButtons_ViewBinding implements Unbinder {
  private View viewTicketButton;

  private View viewInfoButton;

  public ViewHolderDetailTicketButtons_ViewBinding(final ViewHolderDetailTicketButtons target,
                                                   View source) {
    target.mTextInfo = Utils.findRequiredViewAsType(source, 2131296961, "field 'mTextInfo'", TextView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextType'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, 2131297016, "field 'mTextPrice'", TextView.class);
    target.mContainerDiscount = Utils.findRequiredViewAsType(source, 2131296499, "field 'mContainerDiscount'", LinearLayout.class);
    target.mTextDiscount = Utils.findRequiredViewAsType(source, 2131296945, "field 'mTextDiscount'", TextView.class);
    target.mOverlay = Utils.findRequiredView(source, 2131296805, "field 'mOverlay'");
    View view;
    // Ticket selection and the info action are separate views, each with its own handler.
    view = Utils.findRequiredView(source, 2131296413, "method 'onTicketButtonClicked'");
    viewTicketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTicketButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296666, "method 'onInfoImageClicked'");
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
    viewTicketButton.setOnClickListener(null);
    viewTicketButton = null;
    viewInfoButton.setOnClickListener(null);
    viewInfoButton = null;
  }
}
