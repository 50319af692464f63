/*
 * Shows a venue's logo, images and favourite checkbox inside a LinearLayout, and turns checkbox
 * changes into favourite updates. The layout is inflated and bound only on the first non-null
 * showVenue, and later calls reuse those views. The listening flag separates checkbox changes made
 * while filling the views from all others. Those other changes save the venue, show feedback and
 * start a favourites sync.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class ManagerVenue {
    @BindView(R.id.image_logo)
    ImageView mImageLogo;
    @BindView(R.id.checkbox_like)
    CheckBox mButtonLike;
    @BindView(R.id.container_images)
    LinearLayout mContainerImages;

    private Venue venue;
    /**
     * False while showVenue sets the checkbox, so the change handler then only updates the label.
     */
    private boolean listening;

    private LinearLayout container;
    private Context context;

    public ManagerVenue(LinearLayout container) {
        this.container = container;
        this.context = container.getContext();
        showVenue(null);
    }

    public void showVenue(Venue venue) {
        if (venue != null) {
            // Inflates only when the container is empty, so the views are bound once and reused
            // for later venues.
            if (container.getChildCount() == 0) {
                View root = LayoutInflater.from(context).inflate(R.layout.vh_venue_details, container, false);
                ButterKnife.bind(this, root);
                container.addView(root);
            }

            this.venue = venue;

            listening = false;
            if (this.venue.getLogoImage() != null) {
                Picasso.get().load("https://api.venues.example/images/" + this.venue.getLogoImage().getPath()).into(mImageLogo);
            }
            // A new ManagerImages is made on each call, and the context must implement
            // ImageActionListener or the cast throws.
            new ManagerImages(mContainerImages, (ManagerImages.ImageActionListener) context).setImages(this.venue.getImages());
            // setChecked calls onLikeCheckedChanged only when the state actually changes, and
            // either way listening is false at this point.
            mButtonLike.setChecked(this.venue.isFavorite());
            listening = true;

            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_logo)
    public void onImageLogoClicked() {
        // Sets the checkbox to the opposite of the stored favorite state, which calls the handler.
        // A venue must have been shown first.
        mButtonLike.setChecked(!venue.isFavorite());
    }

    @OnCheckedChanged(R.id.checkbox_like)
    public void onLikeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setText(isChecked ? R.string.menu_liked : R.string.menu_like);
        // Example: the user checks the box, which gives setFavorite(true), update, the
        // added-to-favourites toast, a possible venue notification and then a sync; unchecking
        // uses the removal text and skips the notification.
        if (listening) {
            venue.setFavorite(isChecked);
            venue.update();

            String feedback;
            if (venue.isFavorite()) {
                feedback = context.getString(R.string.added_to_favorite_venues, venue.getName());
                new NotificationManager2(context).showNotificationIfDue(NotificationManager2.NotificationType.VENUE);
            } else {
                feedback = context.getString(R.string.removed_from_favorite_venues, venue.getName());
            }
            AppUtils.showToast(context, feedback);
            MyApp.getDataManager().syncFavorites(true, null);
        }
    }
}
