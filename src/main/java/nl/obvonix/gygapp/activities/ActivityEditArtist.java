/*
 * Lists all artists and shows a play bar driven by a bound audio player service. The first
 * onResume binds the service. When it connects, this activity becomes the player's listener and
 * the list is refreshed, since the list can then reach the player through getAudioPlayer. Later
 * resumes only re-register the listener. The service calls onLoading, onPlaying and onPaused,
 * which each refresh the list and show, update or slide away the play bar. onDestroy unbinds the
 * service.
 */
package nl.obvonix.gygapp.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.adapters.ArtistAdapter;
import nl.obvonix.gygapp.api.AnimationEndListener;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;

public class ActivityEditArtist extends AppCompatActivity implements ServiceAudioPlayer.PlaybackListener
{
    private static final String TAG = ActivityEditArtist.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.text_description) TextView mTextDescription;

    @BindView(R.id.playbar) LinearLayout mPlaybar;
    @BindView(R.id.playbar_button) FrameLayout mPlayBarButton;
    @BindView(R.id.playbar_subtitle) TextView mPlayBarSubtitle;
    @BindView(R.id.playbar_title) TextView mPlayBarTitle;
    @BindView(R.id.playbar_checkbox) CheckBox mPlayBarCheckbox;
    @BindView(R.id.playbar_progress) ProgressBar mPlayBarProgress;

    private ArtistAdapter artistAdapter;
    /**
     * Null until onServiceConnected runs, so getAudioPlayer can return null early on.
     */
    private ServiceAudioPlayer audioPlayer;
    /**
     * Also works as a bind-once flag: onResume binds only while it is null.
     */
    private Intent serviceIntent;

    private ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            Log.e(TAG, "onServiceConnected");

            ServiceAudioPlayer.LocalBinder binder = (ServiceAudioPlayer.LocalBinder) service;
            audioPlayer = binder.getService();
            audioPlayer.setListener(ActivityEditArtist.this);

            // Redraws the list once the player is available through getAudioPlayer.
            artistAdapter.notifyDataSetChanged();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            Log.e(TAG, "onServiceDisconnected");
        }
    };

    public ServiceAudioPlayer getAudioPlayer()
    {
        return audioPlayer;
    }

    @Override
    public void onPlaying()
    {
        // Reads the current track from audioPlayer, so it relies on the service being connected
        // and having a track.
        artistAdapter.notifyDataSetChanged();

        mPlayBarCheckbox.setText(getString(R.string.artist_play_pause));
        mPlayBarTitle.setText(audioPlayer.getTrack().getUser().getUsername());
        mPlayBarSubtitle.setText(audioPlayer.getTrack().getTitle());
        mPlayBarSubtitle.setVisibility(View.VISIBLE);
        mPlayBarCheckbox.setVisibility(View.VISIBLE);
        mPlayBarProgress.setVisibility(View.GONE);

        // Only animates when the bar is hidden, so repeated playing or loading callbacks do not
        // replay the slide-in.
        if (mPlaybar.getVisibility() != View.VISIBLE)
        {
            mPlaybar.setVisibility(View.VISIBLE);
            mPlaybar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.playbar_show));
        }
    }

    @Override
    public void onLoading()
    {
        artistAdapter.notifyDataSetChanged();

        // Swaps the subtitle and checkbox for a progress indicator; onPlaying swaps them back.
        mPlayBarTitle.setText(getString(R.string.playbar_loading_title));
        mPlayBarSubtitle.setVisibility(View.GONE);
        mPlayBarCheckbox.setVisibility(View.GONE);
        mPlayBarProgress.setVisibility(View.VISIBLE);

        if (mPlaybar.getVisibility() != View.VISIBLE)
        {
            mPlaybar.setVisibility(View.VISIBLE);
            mPlaybar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.playbar_show));
        }
    }

    @Override
    public void onPaused()
    {
        artistAdapter.notifyDataSetChanged();

        // The bar is set to GONE only when the hide animation ends, so it stays visible while
        // sliding out. The animation runs even if the bar is already hidden.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.playbar_hide);
        animation.setAnimationListener(new AnimationEndListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                super.onAnimationEnd(animation);

                mPlaybar.setVisibility(View.GONE);
            }
        });

        mPlaybar.startAnimation(animation);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_artist);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // The action bar options, title and list are set up on every creation.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setupArtistList();
    }

    @Override
    protected void onDestroy()
    {
        // Releases the binding made in onResume before the activity is torn down.
        unbindService(serviceConnection);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // First resume binds the service; later resumes re-register this activity as listener
        // without binding again. If the player is not connected yet, onServiceConnected sets the
        // listener instead.
        if (serviceIntent == null)
        {
            serviceIntent = new Intent(this, ServiceAudioPlayer.class);

            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        else if (audioPlayer != null) {
            audioPlayer.setListener(this);
        }
    }

    /**
     * The built-in action bar title is hidden in onCreate, so titles are written into the
     * toolbar's own text view as well as passed to the superclass.
     */
    @Override
    public void setTitle(CharSequence title)
    {
        mToolbarTitle.setText(title);

        super.setTitle(title);
    }

    public void setupArtistList()
    {
        setTitle(R.string.edit_artists_title);

        // The adapter is created once from Artist.getAll(); later calls reuse it with the list
        // taken at that moment.
        if (artistAdapter == null)
            artistAdapter = new ArtistAdapter(Artist.getAll(), true);

        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(artistAdapter);
    }
}
