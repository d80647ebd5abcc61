// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; reads local files, content URIs and HTTP(S) with the given User-Agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** MediaPlayer opens every kind of URI itself; listener is not told of transfers. */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
