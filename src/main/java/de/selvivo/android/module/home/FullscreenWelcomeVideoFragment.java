/*
 * Full-screen activity that streams a welcome video from a URL held in string resources. onCreate
 * sets up a title-less, full-screen window and binds the player view. onResume builds an ExoPlayer
 * if none exists, attaches it to the view and prepares the video over HTTP. onPause stops and
 * releases the player and clears the field. The player field therefore holds a player only between
 * onResume and onPause, and a resume after a pause builds a new one.
 */
package de.selvivo.android.module.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment extends Activity {

    private SimpleExoPlayer player;

    @BindView(R.id.exoplayer_view)
    PlayerView welcomeCardPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen_welcome_video);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs after setContentView so that the lookup finds exoplayer_view in the inflated
        // layout; the lookup is optional, so a missing view leaves the field null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.stop();
        player.release();
        // Cleared so that the next onResume builds a new player instead of reusing the released
        // one.
        player = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on the first resume and on every resume after onPause has released the player.
        if (player == null) {
            ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();
            player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            welcomeCardPlayerView.setPlayer(player);
            // Playback starts on its own once preparation finishes.
            player.setPlayWhenReady(true);
        }

        // Uses 8000 ms connect and read timeouts, and follows redirects between http and https.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-welcome", null /* listener */, 8000, 8000, true /* allowCrossProtocolRedirects */);
        MediaSource videoSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(getString(R.string.welcome_video_url))));
        // Runs on every resume, including the first. The true resetPosition argument sends
        // playback back to the start, so the video plays from the beginning each time.
        player.prepare(videoSource, true, false);
    }
}
