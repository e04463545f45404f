/*
 * Wraps one shared ExoPlayer behind IVideoPlayer and ties it to a video view and to a custom
 * overlay of play, pause and replay buttons found inside a given parent view. getPlayerInstance
 * builds the player and looks up the overlay once. initializeVideoPlayer then binds the player to
 * the surface, registers a PlayerStateListener and prepares the URL through startVideoPlaying.
 * Button taps reach playPauseTrack or replayTrack through onClick, and those paths end in
 * updatePlayerControlsUI, which chooses the one button to show from the player's state.
 * releaseVideoPlayer frees the player and clears the shared instance, so the next
 * getPlayerInstance starts afresh.
 */
package com.raldeto.webshop.feature.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.raldeto.webshop.R;

public class VideoPlayer implements IVideoPlayer, View.OnClickListener {
    /**
     * PLAY, PAUSE and REWIND as sub state;
     */
    public enum PlayPauseState {PLAY, PAUSE, REWIND}

    private String TAG = VideoPlayer.class.getSimpleName();
    private Context context;
    private View viewVideoParent;
    private SimpleExoPlayerView exoPlayerView;
    private RelativeLayout layoutControlsParent, layoutTrackPlay, layoutTrackPause;
    private ImageView imgTrackReplay, imgVideoThumb;
    private DefaultBandwidthMeter bandwidthMeter;

    private FrameLayout frameLayoutVideoPlayer;

    //Declare a player instance for the Exo Media player
    private static SimpleExoPlayer exoPlayer;

    /**
     * Created in the constructor but attached to the player only in initializeVideoPlayer; it
     * calls back into updatePlayerControlsUI.
     */
    private PlayerStateListener playerStateListener;

    /**
     * Never set to true in this class, so a first, non-replay start prepares the video and waits
     * for the play button.
     */
    private boolean isPlayWhenReady = false;
    /**
     * Last URL handed to startVideoPlaying, empty ones included; replayTrack starts it again.
     */
    private String videoPlayUrl;

    /**
     * Shared instance handed out by getPlayerInstance; releaseVideoPlayer sets it back to null.
     */
    private static VideoPlayer vPlayerInstance;

    private VideoPlayer(Context context, View viewVideoParent) {
        this.context = context;
        this.viewVideoParent = viewVideoParent;

        this.bandwidthMeter = new DefaultBandwidthMeter();

        //Create instance of a Player that gets bounded-up to the Rendered-s for Audio and Video and then the Track selector
        exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this.context), getTrackSelector(bandwidthMeter), new DefaultLoadControl());
        playerStateListener = new PlayerStateListener(this);

        // Each id must exist under viewVideoParent, because findViewById returns null for a
        // missing one and the setOnClickListener calls below would then throw.
        frameLayoutVideoPlayer = this.viewVideoParent.findViewById(R.id.frame_video_player);
        exoPlayerView = this.viewVideoParent.findViewById(R.id.exoplayer_video);

        layoutControlsParent = this.viewVideoParent.findViewById(R.id.rlayout_play_pause_rewind);
        layoutTrackPlay = this.viewVideoParent.findViewById(R.id.player_track_play);
        layoutTrackPause = this.viewVideoParent.findViewById(R.id.player_track_pause);
        imgTrackReplay = this.viewVideoParent.findViewById(R.id.player_track_replay);
        imgVideoThumb = this.viewVideoParent.findViewById(R.id.iv_exoplayer_thumb);

        layoutTrackPlay.setOnClickListener(this);
        layoutTrackPause.setOnClickListener(this);
        imgTrackReplay.setOnClickListener(this);

        // Keeps the overlay in step with ExoPlayer's own controller. While the controller is
        // visible, the overlay is shown with the right button; when the controller hides, the
        // overlay hides too.
        exoPlayerView.setControllerVisibilityListener(visibility -> {
            if (visibility == View.VISIBLE) {
                exoPlayerView.showController();
                updatePlayerControlsUI();
            } else {
                hidePlayerControlsUI();
            }
        });
    }

    /**
     * Builds the instance on the first call only; later calls return it and ignore their context
     * and view until releaseVideoPlayer clears it.
     */
    public static VideoPlayer getPlayerInstance(Context context, View viewVideoParent) {
        if (vPlayerInstance == null) {
            vPlayerInstance = new VideoPlayer(context, viewVideoParent);
        }
        return vPlayerInstance;
    }

    /**
     * Binds the player to its view and prepares the given video
     */
    @Override
    public synchronized void initializeVideoPlayer(String videoPlayUrl) {
        // After releaseVideoPlayer the static player is null, so this returns without touching the
        // view.
        if (exoPlayer == null || exoPlayerView == null) {
            return;
        }
        // Set video view component to be the video view of the video player
        exoPlayer.setVideoSurfaceView((SurfaceView) exoPlayerView.getVideoSurfaceView());
        exoPlayerView.setPlayer(exoPlayer);
        // Add Player State change listener
        exoPlayer.addListener(playerStateListener);

        // With isReplayAction false, the video is prepared but plays only if isPlayWhenReady
        // allows it.
        startVideoPlaying(false, videoPlayUrl);
    }

    /**
     * Videos Player Configuration
     *
     * @param bandwidthMeter
     * @return
     */
    private TrackSelector getTrackSelector(final DefaultBandwidthMeter bandwidthMeter) {
        //Specifying the Adaptive Track Selection
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        TrackSelector mDefaultTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // The default parameters are read and set back unchanged, so the selector runs on its
        // defaults, with adaptive selection for video.
        DefaultTrackSelector.Parameters videoParams = ((DefaultTrackSelector) mDefaultTrackSelector).getParameters();
        ((DefaultTrackSelector) mDefaultTrackSelector).setParameters(videoParams);

        return mDefaultTrackSelector;
    }

    /**
     * Start play media from the given URL
     */
    @Override
    public void startVideoPlaying(boolean isReplayAction, String strVideoURL) {
        // The URL is stored before the empty check, so an empty or null URL still replaces the
        // remembered one and a later replayTrack returns early.
        this.videoPlayUrl = strVideoURL;
        if (TextUtils.isEmpty(videoPlayUrl)) {
            return;
        }

        // Each call builds a new source. Preparing with resetPosition true and resetState false
        // starts from the default position rather than where the last source stopped.
        MediaSource mediaSource = this.buildMediaSource(Uri.parse(videoPlayUrl));
        // Prepare the player with the source.
        exoPlayer.prepare(mediaSource, true, false);

        // Replay seeks to 0 and forces playback, since the previous run has ended and
        // isPlayWhenReady would leave it paused.
        if (isReplayAction) {
            exoPlayer.seekTo(0);
            exoPlayer.setPlayWhenReady(true);//Play automatically when replaying
        } else {
            exoPlayer.setPlayWhenReady(isPlayWhenReady);
        }
        updatePlayerControlsUI();
    }

    /*** Create a mediaSource object and return it to the mediaPlayer.prepare(mediaSource)
     *
     * @param uri
     * @return
     */
    private MediaSource buildMediaSource(Uri uri) {
        // Loads the URI over HTTP, using this class's simple name as the user agent, with the
        // default container extractors; the two nulls pass no event handler or listener.
        return new ExtractorMediaSource
                (uri,
                        new DefaultHttpDataSourceFactory(TAG),
                        new DefaultExtractorsFactory(),
                        null, null);
    }

    @Override
    public void playPauseTrack(boolean isPlayAction, boolean isPauseAction) {
        // If both flags are false, or the player has been released, nothing changes here, but the
        // refresh below still runs and itself returns when the player is null.
        if (exoPlayer != null) {
            if (isPlayAction) {
                exoPlayer.setPlayWhenReady(true);
            } else if (isPauseAction) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
        updatePlayerControlsUI();
    }

    @Override
    public void replayTrack() {
        // Needs the URL remembered by startVideoPlaying; without one, a tap on replay does
        // nothing.
        if (exoPlayer == null || TextUtils.isEmpty(videoPlayUrl)) {
            return;
        }
        startVideoPlaying(true, videoPlayUrl);
    }

    @Override
    public void updatePlayerControlsUI() {
        if (layoutControlsParent == null || exoPlayer == null) {
            return;
        }
        // The overlay is made visible on every refresh, including refreshes from
        // PlayerStateListener when tracks change or playback ends.
        layoutControlsParent.setVisibility(View.VISIBLE);

        PlayPauseState playPauseState = PlayPauseState.PLAY;
        // When playback has ended, only replay shows. When playWhenReady is true, pause shows;
        // when it is false, play shows. playWhenReady is the request to play, so a video that is
        // buffering but will play still shows pause.
        if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            playPauseState = PlayPauseState.REWIND;
        } else {
            playPauseState = exoPlayer.getPlayWhenReady() ? PlayPauseState.PAUSE : PlayPauseState.PLAY;
        }
        switch (playPauseState) {
            case PLAY: {
                layoutTrackPlay.setVisibility(View.VISIBLE);
                layoutTrackPause.setVisibility(View.GONE);
                imgTrackReplay.setVisibility(View.GONE);
                break;
            }
            case PAUSE: {
                layoutTrackPlay.setVisibility(View.GONE);
                layoutTrackPause.setVisibility(View.VISIBLE);
                imgTrackReplay.setVisibility(View.GONE);
                break;
            }
            case REWIND: {
                layoutTrackPlay.setVisibility(View.GONE);
                layoutTrackPause.setVisibility(View.GONE);
                imgTrackReplay.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void hidePlayerControlsUI() {
        // Hides only the overlay container; the buttons inside keep their states until the next
        // refresh.
        if (layoutControlsParent != null) {
            layoutControlsParent.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the player and drops the shared instance
     */
    @Override
    public void releaseVideoPlayer() {
        // The static player is released and nulled, so the methods that check exoPlayer for null
        // return early until a new instance is built.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        // Clearing the instance lets the next getPlayerInstance construct a new player with the
        // caller's context and view.
        if (vPlayerInstance != null) {
            vPlayerInstance = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three overlay buttons registered in the constructor; any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.player_track_play: {
                playPauseTrack(true, false);
                break;
            }
            case R.id.player_track_pause: {
                playPauseTrack(false, true);
                break;
            }
            case R.id.player_track_replay: {
                replayTrack();
                break;
            }
            default:
                break;
        }
    }
}
