// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; the playback states and the player's listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface ExoPlayer {

    /** Nothing prepared, or stopped, or failed. */
    int STATE_IDLE = 1;
    /** Preparing, or waiting for data. */
    int STATE_BUFFERING = 2;
    /** Able to play at once. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    /**
     * The stand-in calls onLoadingChanged, onPlayerStateChanged, onPlayerError and
     * onPositionDiscontinuity (after a seek); it has no timeline, tracks or playback parameters
     * to report.
     */
    interface EventListener {

        void onTimelineChanged(Timeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
}
