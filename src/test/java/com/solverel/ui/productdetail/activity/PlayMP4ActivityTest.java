/*
 * Registers 15-second media for a video path with ShadowMediaPlayer, starts PlayMP4Activity with
 * that path in the "path" extra, and waits for the ExoPlayer to reach STATE_READY. The check on
 * playWhenReady shows that playback starts on its own, without a tap.
 */
package com.solverel.ui.productdetail.activity;

import android.content.Intent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertTrue;

public class PlayMP4ActivityTest extends TestSupport {

    /** The goods' video (the path the product page hands on) plays as the screen opens. */
    @Test
    public void theVideoPlays() {
        String path = "https://files.shop.example/video/1001.mp4";
        // MediaInfo takes a 15000 ms duration and a preparation delay of 0, so the media is ready
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(15_000, 0));
        PlayMP4Activity activity = start(PlayMP4Activity.class, new Intent().putExtra("path", path));
        SimpleExoPlayerView view = activity.findViewById(R.id.player_view);
        waitUntil("the video to play", () -> view.getPlayer().getPlaybackState() == ExoPlayer.STATE_READY);
        assertTrue(view.getPlayer().getPlayWhenReady());
    }
}
