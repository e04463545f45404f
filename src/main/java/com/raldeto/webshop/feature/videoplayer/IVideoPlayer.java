/*
 * Declares the video player operations: prepare and start a URL, play, pause or replay it, show or
 * hide controls, and release.
 */
package com.raldeto.webshop.feature.videoplayer;

public interface IVideoPlayer {
    void initializeVideoPlayer(String strVideoURL);

    void startVideoPlaying(boolean isReplayAction, String strVideoURL);

    void playPauseTrack(boolean isPlayAction, boolean isPauseAction);

    void replayTrack();

    void updatePlayerControlsUI();

    void hidePlayerControlsUI();

    void releaseVideoPlayer();
}
