// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; the type of onTimelineChanged's argument (MediaPlayer has no timeline to report).
package com.google.android.exoplayer2;

public final class Timeline {

    private Timeline() {
    }
}
