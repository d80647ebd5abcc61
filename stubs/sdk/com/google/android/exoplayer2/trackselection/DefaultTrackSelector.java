// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; the default track choice (MediaPlayer picks the tracks itself).
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector implements TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
