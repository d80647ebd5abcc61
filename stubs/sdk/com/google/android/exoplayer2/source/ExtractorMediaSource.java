// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; a media file or stream at a URI.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * MediaPlayer reads the container itself, so extractorsFactory, eventHandler and eventListener are
 * not used; dataSourceFactory gives the User-Agent of HTTP requests.
 */
public final class ExtractorMediaSource implements MediaSource {

    /** Listener for loading errors (the stand-in reports them through the player instead). */
    public interface EventListener {
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource(Context context, MediaPlayer player) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String userAgent = dataSourceFactory == null ? null : dataSourceFactory.getUserAgent();
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        player.setDataSource(context, uri, headers);
    }
}
