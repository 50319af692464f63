/*
 * Draws the single wish-list button on the event screen and handles its tap. For an event with an
 * external ticket URL the button opens that URL in another app. Otherwise it asks the
 * VenueTicketListener host to go busy, unless the event is already a favourite, in which case a
 * toast says so.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.api.VenueTicketListener;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderDetailWishList extends RecyclerView.ViewHolder {

    @BindView(R.id.textView) TextView mTextView;

    private Context context;
    private Event event;

    public ViewHolderDetailWishList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(Event event) {

        // Update
        this.event = event;

        // Display
        if (event.displayExternalUrl()) {
            mTextView.setText(context.getString(R.string.wish_list_button_external_tickets));
        }
        else {
            mTextView.setText(context.getString(R.string.wish_list_button_add));
        }
    }

    @OnClick public void onWishListButtonClicked() {
        if (event.displayExternalUrl()) {

            MyApp.getPlayerManager().trackExternalTicketOpened(event, "Event Details");

            // Open external url
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getExternalTicketUrl()));
            // startActivity throws ActivityNotFoundException when no installed app can open the
            // URL.
            context.startActivity(intent);
        }
        else if (!event.isFavorite()) {
            ((VenueTicketListener)context).setBusy(true);
        }
        else {
            AppUtils.showToast(context, context.getString(R.string.wish_list_already_added));
        }
    }
}
