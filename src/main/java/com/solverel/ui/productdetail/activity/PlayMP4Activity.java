/*
 * Plays one video full screen from the URI passed as the "path" extra by open. A fresh ExoPlayer
 * is built on every onResume and stopped on onStop; the window index and position captured in
 * onStop or onSaveInstanceState are kept in fields and passed to the next player's seekTo, and the
 * bundle copy is read back in onCreate after recreation. The activity listens to its own player:
 * when playback ends it re-prepares the source from the start and leaves it paused, and on any
 * error it shows a toast. onDestroy stops and releases whichever player is attached to the view.
 */
package com.solverel.ui.productdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.utils.ToastUtil;

public class PlayMP4Activity extends BasePresenterActivity implements ExoPlayer.EventListener {

    @BindView(R.id.player_view)
    SimpleExoPlayerView playerView;

    /**
     * Created in onResume and null before it; onStop and onSaveInstanceState dereference it
     * without a check.
     */
    private SimpleExoPlayer player;
    private String path;
    /**
     * Kept in a field so the end-of-playback handler can prepare the same source again.
     */
    private MediaSource videoSource;
    /**
     * Holds C.TIME_UNSET when the window was not seekable at capture time.
     */
    private long currentPosition;
    private int currentWindowIndex;


    /**
     * The extra key here must match the one read in onCreate.
     */
    public static void open(Context context,String path){
        Intent intent = new Intent(context,PlayMP4Activity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_mp4);

        ButterKnife.bind(this);

        path = getIntent().getStringExtra("path");
        findViewById(R.id.image_shop_break).setOnClickListener(view -> this.finish());

        // getLong returns 0 for a missing key, so a bundle without a saved position, or one saved
        // at exactly 0 ms, takes the reset branch; a saved C.TIME_UNSET is nonzero and is
        // restored.
        if (savedInstanceState != null && savedInstanceState.getLong("currentPosition") != 0) {
            currentWindowIndex = savedInstanceState.getInt("currentWindowIndex");
            currentPosition = savedInstanceState.getLong("currentPosition");
        } else {
            currentWindowIndex = 0;
            currentPosition = 0;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // prepare with resetPosition and resetState both true rewinds to the start and clears the
        // timeline, and playWhenReady false then leaves it paused there instead of looping.
        if (playbackState == ExoPlayer.STATE_ENDED && playWhenReady) {
            playerView.getPlayer().prepare(videoSource, true, true);
            playerView.getPlayer().setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every playback error shows the same fixed message; nothing is retried.
        ToastUtil.show("\u60a8\u7684\u8bbe\u5907\u4e0d\u652f\u6301\u64ad\u653e\u6b64\u89c6\u9891");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new adaptive track selector is built for each player, driven by a fresh bandwidth
        // meter.
        AdaptiveTrackSelection.Factory tFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(tFactory);

        // Releases the player from the previous resume, which onStop only stopped.
        if (player != null) {
            player.release();
        }
        player =
                ExoPlayerFactory.newSimpleInstance(
                        this,
                        trackSelector);
        playerView.setPlayer(player);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The user agent uses an empty application name, and the null listener means no transfer
        // events are reported.
        DefaultDataSourceFactory dsFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, ""), null);

        // Null handler and listener mean load errors surface only through onPlayerError.
        videoSource = new ExtractorMediaSource(Uri.parse(path),
                dsFactory, extractorsFactory, null, null);

        playerView.getPlayer().seekTo(currentWindowIndex, currentPosition);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        // Each new player needs its own listener registration since the previous instance was
        // released.
        player.addListener(this);
        
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Negative positions are clamped to 0, e.g. -40 ms becomes 0; a non-seekable window stores
        // C.TIME_UNSET.
        currentWindowIndex = player.getCurrentWindowIndex();
        currentPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
        // Only stopped here; release is left to the next onResume or to onDestroy.
        playerView.getPlayer().stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the last player created in onResume.
        playerView.getPlayer().stop();

        playerView.getPlayer().release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Re-reads the player rather than reusing the fields, since it is still running when state
        // is saved.
        currentWindowIndex = player.getCurrentWindowIndex();
        currentPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
        outState.putInt("currentWindowIndex",currentWindowIndex);
        outState.putLong("currentPosition",currentPosition);

    }

    /**
     * The remaining listener callbacks are intentionally empty; only state changes and errors are
     * acted on.
     */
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
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }
}
