// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; a bar that shows the playback position and lets the user scrub it.
package com.google.android.exoplayer2.ui;

public interface TimeBar {

    /** Positions are in milliseconds. */
    interface OnScrubListener {

        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
