/*
 * A request goes through load, which frees the old player and records the event and artist. It
 * then sets LOADING and asks DataManager for the artist's track. If that answer is still current,
 * prepare builds a MediaPlayer and prepares it asynchronously. onPrepared then starts playback,
 * reports the play to analytics and sets PLAYING, and onCompletion sets PAUSED. Every state change
 * goes through setState, which tells the listener, while event, artist, track and prepared record
 * what the next toggle resumes or reloads.
 */
package nl.obvonix.gygapp.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.enums.EnumAudioState;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Track;
import nl.obvonix.gygapp.utils.MyApp;

/**
 * Plays a SoundCloud track of an event's artist (picked at random) or of one artist. Activities bind
 * it to reach it and register as its listener; only the last registered listener hears about
 * loading, playing and pausing. Playing the current event or artist again pauses or resumes it.
 */
public class ServiceAudioPlayer extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = ServiceAudioPlayer.class.getSimpleName();

    public interface PlaybackListener {
        void onLoading();

        void onPlaying();

        void onPaused();
    }

    public class LocalBinder extends Binder {
        public ServiceAudioPlayer getService() {
            return ServiceAudioPlayer.this;
        }
    }

    /**
     * One binder serves every client, and getService returns this same instance, so all bound
     * activities share one player.
     */
    private final IBinder binder = new LocalBinder();

    private MediaPlayer mediaPlayer;
    private PlaybackListener listener;
    /**
     * Starts as PAUSED, so a fresh service reports paused before anything has been loaded.
     */
    private EnumAudioState state = EnumAudioState.PAUSED;
    /**
     * Cleared on each load and set only when the answer for the current request arrives, so it is
     * null while loading.
     */
    private Track track;
    /**
     * Null when an artist is played on its own; artist is set in both cases.
     */
    private Event event;
    private Artist artist;
    /**
     * True only between onPrepared and the next releasePlayer; togglePlayback uses it to choose
     * between resuming and loading again.
     */
    private boolean prepared;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Replaces any earlier listener; passing null stops all notifications.
     */
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Callers check hasAvailableArtists first; an event without one is left alone.
     */
    public void playEvent(Event event) {
        // While the current event is still LOADING, togglePlayback does nothing, so a repeated tap
        // is ignored.
        if (isCurrentEvent(event)) {
            togglePlayback();
        } else if (event.hasAvailableArtists()) {
            load(event, event.getRandomArtist());
        }
    }

    public void playArtist(Artist artist) {
        // Matches by id, so this also toggles when the artist is the one picked for the current
        // event; the event then stays set.
        if (this.artist != null && this.artist.getId() == artist.getId()) {
            togglePlayback();
        } else {
            // Passing a null event drops any current event, so isCurrentEvent is false for it
            // afterwards.
            load(null, artist);
        }
    }

    public void pausePlayback() {
        // Only a PLAYING player pauses; a LOADING request is left alone and still starts once
        // prepared.
        if (state == EnumAudioState.PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            setState(EnumAudioState.PAUSED);
        }
    }

    public Track getTrack() {
        return track;
    }

    public EnumAudioState getState() {
        return state;
    }

    /**
     * True while the event's track loads or plays.
     */
    public boolean isPlayingEvent(Event event) {
        return isCurrentEvent(event) && state != EnumAudioState.PAUSED;
    }

    /**
     * True when the event was the last one asked for, in any state.
     */
    public boolean isCurrentEvent(Event event) {
        return this.event != null && event != null && this.event.getId() == event.getId();
    }

    /**
     * True while the artist's track loads or plays, also when it plays for an event.
     */
    public boolean isPlayingArtist(Artist artist) {
        return this.artist != null && artist != null && this.artist.getId() == artist.getId() && state != EnumAudioState.PAUSED;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Marks the player as resumable before starting it.
        prepared = true;
        player.start();
        // The analytics record names the listener's class as the screen, or this service's tag
        // when no listener is set.
        String fromView = listener != null ? listener.getClass().getSimpleName() : TAG;
        // With an event set, the play counts for that event; otherwise it counts for the artist
        // alone.
        if (event != null) {
            MyApp.getPlayerManager().trackMusicPlayed(event, track, fromView);
        } else {
            MyApp.getPlayerManager().trackArtistMusicPlayed(null, artist, track, fromView);
        }
        setState(EnumAudioState.PLAYING);
    }

    /**
     * Also called after a playback error.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        // The player is kept and prepared stays true, so after a normal completion the next toggle
        // calls start on it and the track plays again from the beginning.
        setState(EnumAudioState.PAUSED);
    }

    /**
     * A LOADING state matches neither branch, so toggling during loading changes nothing.
     */
    private void togglePlayback() {
        if (state == EnumAudioState.PLAYING) {
            pausePlayback();
        } else if (state == EnumAudioState.PAUSED) {
            if (prepared) {
                mediaPlayer.start();
                setState(EnumAudioState.PLAYING);
            } else {
                // The player was released by a failed load or prepare, so the track is fetched
                // again for the same event and artist.
                load(event, artist);
            }
        }
    }

    /**
     * Looks the artist's track up and plays it. An answer for an earlier request is dropped.
     */
    private void load(final Event event, final Artist artist) {
        // Releasing first keeps a single MediaPlayer; the fields set next are what the callbacks
        // compare against.
        releasePlayer();
        this.event = event;
        this.artist = artist;
        this.track = null;
        setState(EnumAudioState.LOADING);

        MyApp.getDataManager().loadTrack(artist.getSoundcloudUserId(), new EmptyApiResponseListener() {
            @Override
            public void onTrackLoaded(Track track) {
                // Compares the captured arguments with the fields by reference. If the user
                // switched from event A to event B in the meantime, A's late answer fails this
                // check and is dropped.
                if (artist == ServiceAudioPlayer.this.artist && event == ServiceAudioPlayer.this.event) {
                    ServiceAudioPlayer.this.track = track;
                    prepare(track);
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (artist == ServiceAudioPlayer.this.artist && event == ServiceAudioPlayer.this.event) {
                    setState(EnumAudioState.PAUSED);
                }
            }
        });
    }

    private void prepare(Track track) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(track.getStream_url());
            // Prepares off the main thread; onPrepared fires once the stream is ready.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot play " + track.getStream_url(), e);
            releasePlayer();
            setState(EnumAudioState.PAUSED);
        }
    }

    private void releasePlayer() {
        // Cleared even when there is no player, so togglePlayback never calls start on a released
        // one.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(EnumAudioState state) {
        // The state is stored before the listener hears of it, so a listener that calls getState
        // or isPlayingEvent sees the new value.
        this.state = state;
        if (listener != null) {
            switch (state) {
                case LOADING:
                    listener.onLoading();
                    break;
                case PLAYING:
                    listener.onPlaying();
                    break;
                case PAUSED:
                    listener.onPaused();
                    break;
            }
        }
    }
}
