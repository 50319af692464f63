package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import io.intercom.android.R;

/**
 * mOverlay is bound as a plain View because only its visibility is used.
 */
public class ViewHolderDetailTicketButtons_ViewBinding implements Unbinder {
  private View viewTicketButton;

  private View viewInfoButton;

  public ViewHolderDetailTicketButtons_ViewBinding(final ViewHolderDetailTicketButtons target,
                                                   View source) {
    target.mTextInfo = c_2.e(source, 2131296961, "field 'mTextInfo'", TextView.class);
    target.mTextType = c_2.e(source, R.id.textView, "field 'mTextType'", TextView.class);
    target.mTextPrice = c_2.e(source, 2131297016, "field 'mTextPrice'", TextView.class);
    target.mContainerDiscount = c_2.e(source, 2131296499, "field 'mContainerDiscount'", LinearLayout.class);
    target.mTextDiscount = c_2.e(source, 2131296945, "field 'mTextDiscount'", TextView.class);
    target.mOverlay = c_2.d(source, 2131296805, "field 'mOverlay'");
    View view;
    // Ticket selection and the info action are separate views, each with its own handler.
    view = c_2.d(source, 2131296413, "method 'onTicketButtonClicked'");
    viewTicketButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onTicketButtonClicked();
      }
    });
    view = c_2.d(source, 2131296666, "method 'onInfoImageClicked'");
    viewInfoButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onInfoImageClicked();
      }
    });
  }
}
