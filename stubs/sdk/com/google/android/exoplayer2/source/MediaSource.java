// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; what the player plays.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public interface MediaSource {

    /** Gives player its data source; the player then prepares it. */
    void prepareSource(Context context, MediaPlayer player) throws IOException;
}
