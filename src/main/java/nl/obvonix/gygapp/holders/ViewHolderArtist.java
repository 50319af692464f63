/*
 * Draws one artist row with a name, an optional like checkbox and a play control, and handles taps
 * on both. bind stores the artist and refreshes the views while isReady is false, so the like
 * listener that setChecked fires only changes the label; only a user tap after bind saves the
 * favourite, shows a toast and syncs. updatePlayButton gets the audio player from the host
 * activity and mirrors its state, and onPlayButtonClicked uses that stored player.
 */
package nl.obvonix.gygapp.holders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;

import nl.obvonix.gygapp.activities.ActivityEditArtist;
import nl.obvonix.gygapp.activities.ActivityEvent;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.managers.NotificationManager2;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.MyApp;

public class ViewHolderArtist extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox_artist_like) CheckBox mButtonLike;
    @BindView(R.id.button_play) FrameLayout mButtonPlay;
    @BindView(R.id.checkbox_play) CheckBox mCheckboxPlay;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.text_artist_name) TextView mTextName;

    private Context context;
    /**
     * False while bind pushes model state into the views, so onLikeCheckedChanged can tell a
     * programmatic setChecked from a user tap.
     */
    private boolean isReady;
    private Artist artist;
    private ServiceAudioPlayer audioPlayer;

    private void updatePlayButton() {

        // Artists with no SoundCloud user id get the inactive colour and a hidden play button.
        int colorResId = artist.getSoundcloudUserId() != null ? R.color.text_active : R.color.text_inactive_grey;
        mButtonPlay.setVisibility(artist.getSoundcloudUserId() != null ? View.VISIBLE : View.GONE);
        mCheckboxPlay.setTextColor(ContextCompat.getColor(context, colorResId));
        // Resets the control to its idle look first, because a recycled holder may still show the
        // loading or pause state of another artist.
        mCheckboxPlay.setText(context.getString(R.string.artist_play_listen));
        mCheckboxPlay.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // Get the audio player
        if (context instanceof ActivityMain) {
            audioPlayer = ((ActivityMain)context).getAudioPlayer();
        }
        else if (context instanceof  ActivityEvent) {
            audioPlayer = ((ActivityEvent)context).getAudioPlayer();
        }
        else if (context instanceof  ActivityEditArtist) {
            audioPlayer = ((ActivityEditArtist)context).getAudioPlayer();
        }

        // While playing or while loading
        if (audioPlayer != null && audioPlayer.isPlayingArtist(artist)) {
            switch (audioPlayer.getState()) {
                case LOADING:
                    mCheckboxPlay.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case PLAYING:
                    mCheckboxPlay.setText(context.getString(R.string.artist_play_pause));
                    break;
                case PAUSED:
                    mCheckboxPlay.setText(context.getString(R.string.artist_play_listen));
                    break;
            }
        }
    }

    public ViewHolderArtist(View itemView, boolean showFavoriteCheckbox) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        mButtonLike.setVisibility(showFavoriteCheckbox ? View.VISIBLE : View.GONE);
    }

    public void bind(Artist artist) {

        isReady = false;

        // Display artist
        this.artist = artist;
        mTextName.setText(artist.getName());

        // Set status like
        mButtonLike.setChecked(this.artist.isFavorite());

        // Set the play button
        updatePlayButton();

        // Set only after setChecked, so the listener call it triggered above did not save or sync
        // anything.
        isReady = true;
    }

    /**
     * The label follows every change, including changes made by bind; the rest runs only for user
     * taps.
     */
    @OnCheckedChanged(R.id.checkbox_artist_like) public void onLikeCheckedChanged(CompoundButton button, boolean isChecked) {

        // Set text
        button.setText(isChecked ? R.string.like_button_liked : R.string.like_button_like);

        // On favorite set
        if (isReady) {

            // Set favorite
            artist.setFavorite(isChecked);
            artist.update();

            // Feedback
            String message;

            // Create a notification
            if (this.artist.isFavorite()) {
                message = context.getString(R.string.toast_liked_name, artist.getName());
                NotificationManager2 notificationManager = new NotificationManager2(context);
                // Only a like, not an unlike, can raise the artist notification, and
                // showNotificationIfDue decides whether it is due.
                notificationManager.showNotificationIfDue(NotificationManager2.NotificationType.ARTIST);
            }
            else {
                message = context.getString(R.string.toast_unliked_name, artist.getName());
            }

            // Show toast
            AppUtils.showToast(context, message);

            MyApp.getDataManager().syncFavorites(true, null);

            MyApp.getNavigationManager().onUserAction("artist_like_button_clicked", EnumScreen.ScreenEventDetails, 0);
        }
    }

    @OnClick public void onPlayButtonClicked() {
        // Playback needs a player, a SoundCloud id and no load in progress; if any of these is
        // missing, including a tap during loading, the no-audio toast is shown instead.
        if (audioPlayer != null && artist.getSoundcloudUserId() != null && mProgressBar.getVisibility() != View.VISIBLE) {
            audioPlayer.playArtist(artist);
        }
        else {
            AppUtils.showToast(context, context.getString(R.string.toast_artist_no_audio, artist.getName()));
        }
    }
}
