/*
 * Receives ExoPlayer events and asks the IVideoPlayer it holds to redraw its controls in two
 * cases: when the tracks change, and when playback reaches its end. The other playback states are
 * only logged. Errors are logged with their cause only when they come from the media source. The
 * remaining callbacks do nothing. VideoPlayer builds this listener around itself and registers it
 * on the player in initializeVideoPlayer.
 */
package com.raldeto.webshop.feature.videoplayer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.raldeto.webshop.utils.LogUtil;

// Forwards player events to the video player so it can refresh its controls
public class PlayerStateListener implements Player.EventListener {
    /**
     * Log tag, which is this class's simple name.
     */
    private String TAG = PlayerStateListener.class.getSimpleName();
    private IVideoPlayer iVideoPlayer;

    public PlayerStateListener(IVideoPlayer iVideoPlayer) {
        this.iVideoPlayer = iVideoPlayer;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        iVideoPlayer.updatePlayerControlsUI();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Without a player to call back, state changes are dropped.
        if (iVideoPlayer == null) return;

        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                LogUtil.d(TAG, "******* Player.STATE_BUFFERING:: ***********");
                break;
            }
            case Player.STATE_READY: {
                LogUtil.d(TAG, "******* Player.STATE_READY:: ***********");
                break;
            }
            // updatePlayerControlsUI sees STATE_ENDED on the player and swaps the play and pause
            // buttons for the replay button.
            case Player.STATE_ENDED: {
                iVideoPlayer.updatePlayerControlsUI();
                LogUtil.d(TAG, "******* Player.STATE_ENDED:: ***********");
                break;
            }
            case Player.STATE_IDLE: {
                LogUtil.d(TAG, "******* Player.STATE_IDLE:: ***********");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // ExoPlaybackException.getSourceException is valid only for TYPE_SOURCE errors, so
        // renderer and unexpected errors are not logged here.
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            LogUtil.d(TAG, "******* onPlayerError error.getSourceException(): " + error.getSourceException());
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }
}
