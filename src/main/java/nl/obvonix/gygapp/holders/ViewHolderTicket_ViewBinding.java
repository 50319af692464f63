/*
 * Connects a ViewHolderTicket to its layout. The constructor assigns the holder's image, text and
 * container fields by view id, then attaches click listeners that send the two ticket buttons to
 * onTicketButtonClicked and the share button to onShareButtonClicked. The three clickable views
 * are kept in fields only so unbind can remove their listeners. Every lookup is required and
 * throws with the field or method name when the view is missing or has the wrong type.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderTicket_ViewBinding implements Unbinder {

    private ViewHolderTicket target;
    private View ticketButton;
    private View ticketButtonAlt;
    private View shareButton;

    public ViewHolderTicket_ViewBinding(final ViewHolderTicket target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        // The overlay is stored as a plain View, so no type check is made for it.
        target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
        target.mImageScan = Utils.findRequiredViewAsType(source, R.id.imageScan, "field 'mImageScan'", ImageView.class);
        target.mTextVenue = Utils.findRequiredViewAsType(source, R.id.textVenue, "field 'mTextVenue'", TextView.class);
        target.mTextEvent = Utils.findRequiredViewAsType(source, R.id.textEvent, "field 'mTextEvent'", TextView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'mTextDate'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'mTextTime'", TextView.class);
        target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'mTextAmount'", TextView.class);
        target.mContainerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'mContainerBottom'", LinearLayout.class);
        View view;
        // button_ticket and button_ticket_action share one handler, but each keeps its own field
        // so both listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.button_ticket, "method 'onTicketButtonClicked'");
        ticketButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTicketButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_ticket_action, "method 'onTicketButtonClicked'");
        ticketButtonAlt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTicketButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_share, "method 'onShareButtonClicked'");
        shareButton = view;
        // Debouncing drops a rapid second tap, so a double tap starts one share intent rather than
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the holder and detaches each listener, so taps after unbinding no longer reach
        // the holder.
        target = null;

        ticketButton.setOnClickListener(null);
        ticketButton = null;

        ticketButtonAlt.setOnClickListener(null);
        ticketButtonAlt = null;

        shareButton.setOnClickListener(null);
        shareButton = null;
    }
}
