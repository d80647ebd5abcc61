// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; where a source's bytes come from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Tells how a source's data is requested. */
    interface Factory {

        /** The User-Agent of HTTP requests, or null for MediaPlayer's own. */
        String getUserAgent();
    }
}
