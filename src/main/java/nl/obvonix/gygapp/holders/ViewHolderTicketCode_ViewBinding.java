/*
 * Connects a ViewHolderTicketCode to its layout. The constructor fills each bound field of the
 * holder by view id and installs click listeners that forward to the holder's handlers, keeping
 * every clickable view so unbind can detach them. Both the ticket code container and the zoom
 * button lead to onZoomButtonClicked, and the info image leads to onInfoImageClicked. Each lookup
 * fails with an exception naming the field or method when the id is missing or the view has the
 * wrong type.
 */
package nl.obvonix.gygapp.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class ViewHolderTicketCode_ViewBinding implements Unbinder {

    private ViewHolderTicketCode target;
    private View ticketCodeButton;
    private View infoButton;
    private View zoomButton;

    public ViewHolderTicketCode_ViewBinding(final ViewHolderTicketCode target, View source) {
        this.target = target;

        target.mImageScan = Utils.findRequiredViewAsType(source, R.id.imageScan, "field 'mImageScan'", ImageView.class);
        target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'mTextAmount'", TextView.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'mTextType'", TextView.class);
        target.mTextTimer = Utils.findRequiredViewAsType(source, R.id.textTimer, "field 'mTextTimer'", TextView.class);
        target.mImageZoom = Utils.findRequiredViewAsType(source, R.id.imageZoom, "field 'mImageZoom'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        View view;
        // This view is both a bound field and a click source. It is looked up once as a plain
        // view, cast to LinearLayout for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.button_ticketCode, "field 'mButtonTicketCode' and method 'onZoomButtonClicked'");
        target.mButtonTicketCode = Utils.castView(view, R.id.button_ticketCode, "field 'mButtonTicketCode'", LinearLayout.class);
        ticketCodeButton = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap asks for the zoom once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZoomButtonClicked();
            }
        });
        target.mContainerTicket = Utils.findRequiredViewAsType(source, R.id.container_ticket, "field 'mContainerTicket'", LinearLayout.class);
        target.mContainerInfo = Utils.findRequiredViewAsType(source, R.id.container_ticketinfo, "field 'mContainerInfo'", RelativeLayout.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textTicketInfo, "field 'mTextInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_ticket_info, "method 'onInfoImageClicked'");
        infoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoImageClicked();
            }
        });
        // This is the second route into onZoomButtonClicked; that method's guards decide whether
        // anything happens.
        view = Utils.findRequiredView(source, R.id.button_ticket_zoom, "method 'onZoomButtonClicked'");
        zoomButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZoomButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the holder reference and all three click listeners, so the views stop forwarding
        // taps to a holder that is no longer bound.
        target = null;

        ticketCodeButton.setOnClickListener(null);
        ticketCodeButton = null;

        infoButton.setOnClickListener(null);
        infoButton = null;

        zoomButton.setOnClickListener(null);
        zoomButton = null;
    }
}
