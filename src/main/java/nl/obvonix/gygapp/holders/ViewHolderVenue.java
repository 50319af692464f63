/*
 * Shows a venue's logo and an optional like checkbox. bindVenue fills them from the Venue, and a
 * user check or uncheck stores the favorite state, shows a toast and starts a favorites sync.
 * listenerEnabled is the shared flag that keeps the bind's own setChecked from being treated as a
 * user action.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderVenue extends RecyclerView.ViewHolder {


    @BindView(R.id.imageLogo)ImageView mImageLogo;
    @BindView(R.id.button_like)CheckBox mButtonLike;

    private Venue venue;
    private Context context;
    private boolean listenerEnabled;

    public ViewHolderVenue(View view, boolean showLikeButton) {
        super(view);
        ButterKnife.bind(this,view);
        context = view.getContext();
        // The like checkbox is shown or removed once per holder, not per bind.
        mButtonLike.setVisibility(showLikeButton ? View.VISIBLE : View.GONE);

    }

    public void bindVenue(Venue venue) {
        this.venue = venue;
        // Turned off around setChecked because changing the checkbox in code also fires
        // onLikeCheckedChanged. Without it, a rebind would save, toast and sync as if the user had
        // tapped.
        listenerEnabled = false;
        Picasso.get().load("https://api.events.example/images/" + this.venue.getLogoImage().getPath()).into(mImageLogo);
        mButtonLike.setChecked(this.venue.isFavorite());
        listenerEnabled = true;
    }

    @OnCheckedChanged(R.id.button_like)
    public void onLikeCheckedChanged(CompoundButton button, boolean checked){
        // The label follows the checked state even during a bind, since it is set before the flag
        // check.
        button.setText(checked ? R.string.like_button_liked : R.string.like_button_like);
        if(listenerEnabled) {
            venue.setFavorite(checked);
            venue.update();
            String toastMessage;

            // A notification is considered only when the venue becomes a favorite;
            // NotificationManager2 decides whether one is due.
            if (venue.isFavorite()) {
                toastMessage = context.getString(R.string.toast_liked_name, venue.getName());
                // Show notification
                NotificationManager2 manager2 = new NotificationManager2(context);
                manager2.showNotificationIfDue(NotificationManager2.NotificationType.VENUE);
            } else {
                toastMessage = context.getString(R.string.toast_unliked_name,venue.getName());
            }
            AppUtils.showToast(context, toastMessage);
            // Every user toggle ends with a favorites sync, after the venue has been updated
            // locally.
            MyApp.getDataManager().syncFavorites(true, null);


        }
    }
}
