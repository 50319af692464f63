/*
 * Shows one ticket code of an event. bindTicketCode fills the remaining count, a type label, a
 * countdown and an optional info block, and loadTicketImage shows the scannable image, fetching
 * the code from the data manager when it has no decodable image yet. The progress bar's visibility
 * is the shared state that tells onZoomButtonClicked whether an image is ready. The padding
 * captured in the constructor lets the info branch restore the layout after a bind that changed
 * it. Clicks are cast to TicketCodeListener on the context, so the hosting context must implement
 * it.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.TicketCodeListener;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketCode;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderTicketCode extends RecyclerView.ViewHolder {

    @BindView(R.id.imageScan)ImageView mImageScan;
    @BindView(R.id.textAmount)TextView mTextAmount;
    @BindView(R.id.textType)TextView mTextType;
    @BindView(R.id.textTimer)TextView mTextTimer;
    @BindView(R.id.imageZoom)ImageView mImageZoom;
    @BindView(R.id.progressBar)ProgressBar mProgressBar;
    @BindView(R.id.button_ticketCode)LinearLayout mButtonTicketCode;
    @BindView(R.id.container_ticket)LinearLayout mContainerTicket;
    @BindView(R.id.container_ticketinfo)RelativeLayout mContainerInfo;
    @BindView(R.id.textTicketInfo)TextView mTextInfo;

    private Context context;
    private TicketCode ticketCode;
    /**
     * These hold the ticket container's original layout padding. They are read once, before any
     * bind, so a later bind with an info text can put the padding back after the no-info case
     * changed it.
     */
    private int ticketPaddingLeft, ticketPaddingTop, ticketPaddingRight, ticketPaddingBottom;

    public ViewHolderTicketCode(View view) {
        super(view);
        ButterKnife.bind(this,view);
        context = view.getContext();
        ticketPaddingLeft = mContainerTicket.getPaddingLeft();
        ticketPaddingTop = mContainerTicket.getPaddingTop();
        ticketPaddingRight = mContainerTicket.getPaddingRight();
        ticketPaddingBottom = mContainerTicket.getPaddingBottom();
    }

    /**
     * Decodes the current ticketCode's image. When that yields no bitmap, it shows the progress
     * bar and fetches the code; on success it stores the fetched code and runs this method again
     * to decode its image.
     */
    private void loadTicketImage() {
        Bitmap bitmap = AppUtils.decodeBase64Image(ticketCode.getImage());
        if (bitmap != null) {
            mImageScan.setImageBitmap(bitmap);
            mImageZoom.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
        else {
            mImageZoom.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            // Remembers which code this request was for, because a reused holder may be bound to
            // another code before the response arrives.
            final TicketCode requested = ticketCode;
            EmptyApiResponseListener responseHandler = new EmptyApiResponseListener(){
                @Override
                public void onTicketCodeLoaded(TicketCode ticketCode) {
                    super.onTicketCodeLoaded(ticketCode);
                    // A response for a code this holder no longer shows is dropped, so it neither
                    // replaces the bound code nor sets an image on another row.
                    if (ViewHolderTicketCode.this.ticketCode != requested) return;
                    ViewHolderTicketCode.this.ticketCode = ticketCode;
                    loadTicketImage();
                }

                @Override
                public void onError(ErrorResponse error) {
                    super.onError(error);
                    if (ViewHolderTicketCode.this.ticketCode == requested) {
                        // INVISIBLE, not GONE: onZoomButtonClicked only opens the image when the
                        // bar is GONE, so after a failed fetch the zoom stays disabled.
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            };
            MyApp.getDataManager().fetchTicketCode(ticketCode,responseHandler);
        }
    }

    public void bindTicketCode(TicketCode ticketCode) {
        this.ticketCode = ticketCode;
        Ticket ticket = ticketCode.getTicket();
        Event event = ticket.getEvent();

        loadTicketImage();

        // Shows the codes not yet scanned; for example, an amount of 4 with 1 scanned shows 3.
        mTextAmount.setText(String.valueOf(this.ticketCode.getAmount()-this.ticketCode.getScanned()));
        // Made visible first because a reused holder may still have it hidden from a reservation;
        // the reservation case hides it again.
        mButtonTicketCode.setVisibility(View.VISIBLE);

        switch(ticket.getType()){
            case REGULAR:
                mTextType.setText(context.getString(R.string.ticket_code_type_regular));
                break;

            case RESERVATION:
                mTextType.setText(context.getString(R.string.ticket_code_type_reservation));
                // INVISIBLE keeps the button's space in the layout. onZoomButtonClicked also
                // refuses reservations, so the image can't be opened through the zoom button
                // either.
                mButtonTicketCode.setVisibility(View.INVISIBLE);
                break;

            case TIME_BEFORE:
                EventDateFormatter formatter1 = new EventDateFormatter(event);
                // The ticket's time-before value is formatted with the event's formatter and
                // inserted into the type text; the TIME_AFTER case does the same with the
                // time-after value.
                String time = formatter1.formatTime(ticket.getTimeBefore());
                mTextType.setText(context.getString(R.string.ticket_code_type_before,time));
                break;

            case TIME_AFTER:
                EventDateFormatter formatter2 = new EventDateFormatter(event);
                String time2 = formatter2.formatTime(ticket.getTimeAfter());
                mTextType.setText(context.getString(R.string.ticket_code_type_after,time2));
                break;

            default:
                break;
        }

        // Timer
        int index = event.hasTicketType(EnumTicket.TIME_BEFORE);
        if(index>=0){
            // The countdown uses the time-before value of the visible ticket at the returned
            // index, which is not necessarily this code's ticket. A negative index means the event
            // has no such ticket, and the timer is hidden.
            long hours = EventDateFormatter.hoursUntil(event.getVisibleTickets().get(index).getTimeBefore());
            // The timer is shown only from 0 to 12 hours inclusive; for example, 5 hours picks the
            // plural form for 5. Past or farther deadlines leave it invisible, and the range also
            // keeps the int cast small.
            if(hours<=12 && hours>=0){
                mTextTimer.setVisibility(View.VISIBLE);
                mTextTimer.setText(context.getResources().getQuantityString(R.plurals.ticket_code_hours_left,(int)hours,hours));
            }else{
                mTextTimer.setVisibility(View.INVISIBLE);
            }
        }else{
            mTextTimer.setVisibility(View.INVISIBLE);
        }


        // Info
        if(ticket.getShortDescription()!=null && !ticket.getShortDescription().equals("")){
            // A non-empty short description shows the info block and restores the padding captured
            // in the constructor.
            mTextInfo.setText(ticket.getShortDescription());
            mContainerTicket.setPadding(ticketPaddingLeft,ticketPaddingTop,ticketPaddingRight,ticketPaddingBottom);
            mContainerInfo.setVisibility(View.VISIBLE);
        }else{
            // Without info, the container loses its side padding and gets the vertical padding
            // dimension at top and bottom.
            int px = context.getResources().getDimensionPixelSize(R.dimen.ticket_code_padding_vertical);
            mContainerTicket.setPadding(0,px,0,px);
            mContainerInfo.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.image_ticket_info)
    public void onInfoImageClicked(){
        Ticket ticket = ticketCode.getTicket();
        // The info tap is forwarded only when there is a description to show.
        if(ticket.getShortDescription()!=null && !ticket.getShortDescription().equals("")) {
            ((TicketCodeListener) context).onTicketScanned(ticket);
        }
    }

    @OnClick({R.id.button_ticket_zoom, R.id.button_ticketCode})
    public void onZoomButtonClicked() {
        // The bar is GONE only after loadTicketImage has set a bitmap. So this opens the image
        // only when one is shown and the ticket is not a reservation.
        if(mProgressBar.getVisibility()==View.GONE) {
            if(ticketCode.getTicket().getType() != EnumTicket.RESERVATION) {
                ((TicketCodeListener) context).onTicketCodeImageReady(ticketCode, mImageScan);
            }
        }
    }

}
