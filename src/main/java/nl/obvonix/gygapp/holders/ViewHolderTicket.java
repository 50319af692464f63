/*
 * Shows one purchased ticket entry in a list: bindTicket fills the event header image, venue,
 * title, formatted date and time, ticket count and scan image from a TicketCodeDetail, and keeps
 * that object for the click handlers. Taps on the ticket or its action button hand the event to
 * the hosting activity, which is found by checking the holder's context against two activity
 * types. The share button builds a share intent from the same context, starts it and records the
 * share.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityArchive;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.api.EventClickListener;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.managers.ManagerShare.ShareTarget;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.TicketCodeDetail;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderTicket extends RecyclerView.ViewHolder {


    @BindView(R.id.imageView)ImageView mImageView;
    @BindView(R.id.overlay)View mOverlay;
    @BindView(R.id.imageScan)ImageView mImageScan;
    @BindView(R.id.textVenue)TextView mTextVenue;
    @BindView(R.id.textEvent)TextView mTextEvent;
    @BindView(R.id.textDate)TextView mTextDate;
    @BindView(R.id.textTime)TextView mTextTime;
    @BindView(R.id.textAmount)TextView mTextAmount;
    @BindView(R.id.container_bottom)LinearLayout mContainerBottom;

    private Context context;
    private TicketCodeDetail ticketCode;

    public ViewHolderTicket(View view) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public void bindTicket(TicketCodeDetail ticketCode) {
        this.ticketCode = ticketCode;
        Event event = ticketCode.getEvent();
        Picasso.get().load("https://api.events.example/images/" + event.getHeaderImage().getPath()).into(mImageView);
        mTextVenue.setText(event.getVenue().getName());
        mTextEvent.setText(event.getTitle());
        // EventDateFormatter turns the event's times into the weekday date text and the time range
        // text.
        EventDateFormatter formatter = new EventDateFormatter(event);
        mTextDate.setText(formatter.getWeekdayDate());
        mTextTime.setText(formatter.getTimeRange());
        // The bottom container is shown only for tickets that report themselves available; GONE
        // also removes its space from the layout.
        mContainerBottom.setVisibility(ticketCode.isAvailable() ? View.VISIBLE : View.GONE);
        mTextAmount.setText(String.valueOf(ticketCode.getTotalAmount()));

        // Only a successfully decoded scan image is set; when decoding returns null, the image
        // view is left as it was.
        Bitmap image = AppUtils.decodeBase64Image(ticketCode.getTicketCodeImage());
        if(image!=null) {
            mImageScan.setImageBitmap(image);
        }
        System.gc();
    }

    @OnClick({R.id.button_ticket_action, R.id.button_ticket})
    public void onTicketButtonClicked(){
        // The activity the context belongs to decides who receives the tap. ActivityMain is used
        // as an EventNavigationListener and ActivityArchive as an EventClickListener, and any
        // other context makes the tap do nothing. The image and overlay views are passed along
        // with the event.
        if(context instanceof ActivityMain){
            ((EventNavigationListener) context).onEventTapped(ticketCode.getEvent(),mImageView,mOverlay);
        }else if(context instanceof ActivityArchive){
            ((EventClickListener) context).onEventClicked(ticketCode.getEvent(),mImageView,mOverlay);
        }
    }

    @OnClick(R.id.button_share)
    public void onShareButtonClicked(){
        // Does nothing until a ticket with an event is bound. Otherwise it starts the share intent
        // and tracks the share with a generic target and the My Tickets label.
        if (ticketCode != null && ticketCode.getEvent() != null){
            Event event = ticketCode.getEvent();
            Intent sendIntent = ManagerShare.createEventShareIntent(event, context);
            context.startActivity(sendIntent);
            MyApp.getPlayerManager().trackEventShared(event, ShareTarget.GENERIC,"My Tickets");
        }
    }

}
