// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; picks the tracks to play (MediaPlayer picks them itself).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector {
}
