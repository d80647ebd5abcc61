// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; a view that shows a player's video with a time bar.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.solverel.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * Layout R.layout.exo_player_view: the video at its aspect ratio, and a bar with position, time
 * bar (scrubbing seeks) and duration. A tap on the view pauses or resumes.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private static final int UPDATE_INTERVAL_MS = 500;

    private final AspectRatioFrameLayout contentFrame;
    private final TextureView textureView;
    private final TextView positionView;
    private final TextView durationView;
    private final DefaultTimeBar timeBar;
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private final Runnable updateAction = this::updateProgress;
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        inflate(context, R.layout.exo_player_view, this);
        contentFrame = findViewById(R.id.exo_content_frame);
        textureView = findViewById(R.id.exo_texture);
        positionView = findViewById(R.id.exo_position);
        durationView = findViewById(R.id.exo_duration);
        timeBar = findViewById(R.id.exo_progress);
        timeBar.setListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar bar, long position) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }

            @Override
            public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                if (!canceled && player != null) {
                    player.seekTo(position);
                }
            }
        });
        // Here a tap toggles between playing and paused. The library's view instead shows or hides
        // its playback controls when touched.
        setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
        });
    }

    /** Shows player's video and progress here. */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        // The listeners below are added to each player passed in and are never removed from a
        // previous player. The library's setPlayer detaches its listeners from the old player
        // first.
        if (player != null) {
            player.setVideoTextureView(textureView);
            player.setVideoListener(new SimpleExoPlayer.VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    contentFrame.setAspectRatio(height == 0 ? 1 : width * pixelWidthHeightRatio / height);
                }

                @Override
                public void onRenderedFirstFrame() {
                }
            });
            player.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    updateProgress();
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity() {
                    updateProgress();
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }
            });
        }
        updateProgress();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateAction);
        super.onDetachedFromWindow();
    }

    /** Shows position, buffer and duration, again every UPDATE_INTERVAL_MS while playing. */
    private void updateProgress() {
        removeCallbacks(updateAction);
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        timeBar.setDuration(duration);
        timeBar.setPosition(position);
        timeBar.setBufferedPosition(player.getBufferedPosition());
        int state = player.getPlaybackState();
        if (isAttachedToWindow() && state != ExoPlayer.STATE_IDLE && state != ExoPlayer.STATE_ENDED) {
            postDelayed(updateAction, UPDATE_INTERVAL_MS);
        }
    }
}
