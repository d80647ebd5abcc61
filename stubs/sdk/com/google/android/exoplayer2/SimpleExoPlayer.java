// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; the player.
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one source through a MediaPlayer. Listeners are called on the thread that created the
 * player (the main thread). A seek before the media is prepared sets where playback starts.
 */
public class SimpleExoPlayer implements ExoPlayer {

    /** Told of the video's size and of its first frame on the surface. */
    public interface VideoListener {

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private VideoListener videoListener;
    private Surface surface;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;
    /** Where playback starts once the media is prepared. */
    private long startPosition;
    private int bufferedPercent;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (startPosition > 0) {
                player.seekTo((int) startPosition);
            }
            notifyLoading(false);
            setPlaybackState(STATE_READY);
        });
        mediaPlayer.setOnCompletionListener(player -> setPlaybackState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra, null));
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((player, percent) -> bufferedPercent = percent);
        mediaPlayer.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlaybackState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlaybackState(STATE_READY);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && videoListener != null) {
                videoListener.onRenderedFirstFrame();
            }
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((player, width, height) -> {
            if (videoListener != null) {
                videoListener.onVideoSizeChanged(width, height, 0, 1f);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(player -> {
            // A seek away from the end makes the media playable again.
            if (playbackState == STATE_ENDED) {
                setPlaybackState(STATE_READY);
            }
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity();
            }
        });
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (!released) {
            mediaPlayer.setSurface(surface);
        }
    }

    /** Shows the video in textureView, from when its surface is available. */
    public void setVideoTextureView(TextureView textureView) {
        if (textureView.isAvailable()) {
            setVideoSurface(new Surface(textureView.getSurfaceTexture()));
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setVideoSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                setVideoSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    /** Prepares mediaSource, starting where the last seek pointed (0 if none). */
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, false, false);
    }

    /**
     * Prepares mediaSource anew; resetPosition starts it at 0 instead of where the last seek
     * pointed. The stand-in keeps no other state, so resetState changes nothing more.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        if (resetPosition) {
            startPosition = 0;
        }
        mediaPlayer.reset();
        prepared = false;
        bufferedPercent = 0;
        try {
            mediaSource.prepareSource(context, mediaPlayer);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException("Cannot open the media", e));
            return;
        }
        notifyLoading(true);
        setPlaybackState(STATE_BUFFERING);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : startPosition;
    }

    /** How far the media is loaded; local media report only the position. */
    public long getBufferedPosition() {
        long position = getCurrentPosition();
        return prepared ? Math.max(position, mediaPlayer.getDuration() * (long) bufferedPercent / 100) : position;
    }

    public long getDuration() {
        int duration = prepared ? mediaPlayer.getDuration() : -1;
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    /** The stand-in plays a single window. */
    public int getCurrentWindowIndex() {
        return 0;
    }

    public boolean isCurrentWindowSeekable() {
        return prepared && mediaPlayer.getDuration() > 0;
    }

    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    /** The stand-in plays a single window, so windowIndex is not used; C.TIME_UNSET seeks to 0. */
    public void seekTo(int windowIndex, long positionMs) {
        startPosition = positionMs == C.TIME_UNSET ? 0 : Math.max(positionMs, 0);
        if (prepared && !released) {
            mediaPlayer.seekTo((int) startPosition);
        }
    }

    /** Stops playback and drops the media; prepare plays again. */
    public void stop() {
        if (released) {
            return;
        }
        mediaPlayer.reset();
        prepared = false;
        setPlaybackState(STATE_IDLE);
    }

    /** Frees the MediaPlayer; the player cannot be used afterwards. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        prepared = false;
        mediaPlayer.release();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void applyPlayWhenReady() {
        if (!prepared || released || playbackState == STATE_ENDED) {
            return;
        }
        if (playWhenReady && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        } else if (!playWhenReady && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        applyPlayWhenReady();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void notifyLoading(boolean isLoading) {
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(isLoading);
        }
    }

    private void fail(ExoPlaybackException error) {
        mediaPlayer.reset();
        prepared = false;
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        notifyLoading(false);
        setPlaybackState(STATE_IDLE);
    }
}
