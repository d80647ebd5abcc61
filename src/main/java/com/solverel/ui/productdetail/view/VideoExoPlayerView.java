/*
 * Plays one ExoPlayer video inside a custom frame that can sit inline, float as a small box at the
 * top right of the activity content, or fill the whole content area. init builds the player and
 * wires its state listener and every click and scrub handler to the inflated controls. Callers set
 * the source with url, and a play press then calls start to drive playback. The window methods
 * move one container view between this frame and the activity's android.R.id.content in posted
 * runnables, and isenterTinyWindow with isBig records the current mode. One SurfaceTexture is
 * cached from the first texture callback and reused, and onStop and onDestroy save the position
 * and release the player and surfaces.
 */
package com.solverel.ui.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.solverel.R;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;

import java.util.Formatter;
import java.util.Locale;

/**
 * url must be called before the first play press, because start parses the stored path. onDestroy
 * must be called when the view is done, so the player, the progress loop and both surfaces are
 * released.
 */
public class VideoExoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Used with formatBuilder by updateProgress for the elapsed-time label; stringForTime builds
     * its own builder and formatter on each call instead.
     */
    Formatter formatter;
    StringBuilder formatBuilder;
    private String path;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private MediaSource videoSource;
    /**
     * onStop saves this and currentPosition, and start applies them through seekTo before prepare.
     * Both begin at zero, so the first play starts at the beginning of the first window.
     */
    private int currentWindowIndex;
    private long currentPosition;
    private RelativeLayout lin_video_view;
    private TextureView textureView;
    private AspectRatioFrameLayout frameLayout;
    private RelativeLayout rel_lin_v;
    private ComponentListener componentListener;
    private ImageView image_play_video_btn;
    private TextView exo_position;
    private TextView exo_duration;
    private DefaultTimeBar exo_progress;
    private ProgressBar progressBar;
    /**
     * True while the user drags the time bar, so updateProgress leaves the position label to the
     * scrub callbacks.
     */
    private boolean scrubbing;
    public boolean isPlayFaster = true; //true表示还没开始播放过

    public boolean isenterTinyWindow = false;//是否进入小窗口 默认大窗口
    public boolean isIsplay = true;//默认播放暂停 未开始播放
    /**
     * Set only by enterBigWindow. When true, the end-of-playback handler keeps the full-content
     * placement instead of calling showWindow. isenterTinyWindow is also true in this mode, so the
     * two flags together tell inline, tiny and big apart.
     */
    public boolean isBig = false;

    private View inflate;
    /**
     * The container that the window methods move between this frame and the activity content;
     * isVISIBLE tests whether it is on screen.
     */
    private RelativeLayout viewById;
    /**
     * Cached from the first onSurfaceTextureAvailable and kept for the player's lifetime;
     * onDestroy releases it together with mSurface.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private ImageView image_play_video_btn_suspend;
    private LinearLayout lin_progress;
    private ImageView image_play_video_finsh;
    private ImageView image_video_play;
    private String imagePath;
    /**
     * Half the screen width in pixels, set in init. The tiny window is width by width/2, for
     * example 540 by 270 on a display 1080 pixels wide.
     */
    private int width;
    /**
     * Top margin of the tiny window in pixels; it stays zero until setHeight is called.
     */
    private int height;
    private ImageView image_video_play_back;

    public VideoExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs once, from the constructor, and must finish before any other method is used, because
     * every handler and public method dereferences the player and the views looked up here.
     */
    public void init() {
        // With this frame as the root, the layout's views are attached under it, and the returned
        // view is what the findViewById calls below search.
        inflate = View.inflate(getContext(), R.layout.video_exoplay_view, this);

        frameLayout = new AspectRatioFrameLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLayout.setBackgroundColor(Color.BLACK);
        textureView = new TextureView(getContext());
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        player.setVideoTextureView(textureView);
        extractorsFactory = new DefaultExtractorsFactory();
        dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), ""), null);

        // This is set after setVideoTextureView, so this frame's texture callbacks replace the
        // listener the player attached. Surface handling then goes through openMediaPlayer.
        textureView.setSurfaceTextureListener(this);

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
                // ENDED has no case in the switch below and is handled here. The player is rewound
                // and paused, so the next play press resumes from zero without preparing again,
                // and the controls and cover come back. A tiny or inline view returns inline,
                // while the big mode keeps its placement. An ENDED report while already paused is
                // ignored.
                if (playbackState == ExoPlayer.STATE_ENDED && playWhenReady) {
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                    image_play_video_btn_suspend.setVisibility(GONE);
                    lin_progress.setVisibility(GONE);
                    image_play_video_btn.setVisibility(VISIBLE);
                    rel_lin_v.setVisibility(VISIBLE);
                    exo_progress.setPosition(0);
                    exo_position.setText("0");
                    image_video_play.setVisibility(TextUtils.isEmpty(imagePath) ? GONE : VISIBLE);
                    setIsplay(true);
                    progressBar.setVisibility(GONE);
                    if(!isBig){
                        showWindow();
                    }
                }
                switch (playbackState) {
                    case ExoPlayer.STATE_BUFFERING:
                        // The spinner shows during BUFFERING and hides on READY; the ended block
                        // above also hides it.
                        progressBar.setVisibility(VISIBLE);
                        Log.i("TAG", "Playback buffering!");
                        break;
                    case ExoPlayer.STATE_READY:
                        progressBar.setVisibility(GONE);
                        // The cover and progress row change only when playback is meant to run. A
                        // READY reached while paused, such as after the rewind at the end, leaves
                        // the cover in place.
                        if (playWhenReady) {
                            image_video_play.setVisibility(GONE);
                            lin_progress.setVisibility(VISIBLE);
                        }
                        if (exo_duration != null) {
                            exo_duration.setText(stringForTime(player.getDuration()));
                        }
                        if (exo_position != null) {
                            exo_position.setText(stringForTime(player.getCurrentPosition()));
                        }
                        if (exo_progress != null) {
                            exo_progress.setDuration(player.getDuration());
                        }
                        // Starts the refresh loop; updateProgress reposts itself until the player
                        // is idle or ended.
                        if (player.getPlayWhenReady()) {
                            updateProgress();
                        }
                        break;
                    case ExoPlayer.STATE_IDLE:

                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // There is no recovery here: the player drops to idle, and the play button handler
                // then prepares again from the position saved by onStop.
                ToastUtil.show("您的设备不支持播放此视频");
            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        frameLayout.addView(textureView, 0, frameLayoutParams);

        componentListener = new ComponentListener();
        player.setVideoListener(componentListener);


        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());


        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outDisplayMetrics);
        width = outDisplayMetrics.widthPixels / 2;

        viewById = inflate.findViewById(R.id.lin_video_view_rel);
        image_play_video_btn = inflate.findViewById(R.id.image_play_video_btn);
        image_play_video_btn_suspend = inflate.findViewById(R.id.image_play_video_btn_suspend);
        lin_video_view = inflate.findViewById(R.id.lin_video_view);
        rel_lin_v = inflate.findViewById(R.id.rel_lin_v);
        lin_progress = inflate.findViewById(R.id.lin_progress);
        exo_position = inflate.findViewById(R.id.exo_position);
        exo_duration = inflate.findViewById(R.id.exo_duration);
        exo_progress = inflate.findViewById(R.id.exo_progress);
        image_play_video_finsh = inflate.findViewById(R.id.image_play_video_finsh);
        image_video_play = inflate.findViewById(R.id.image_video_play);
        image_video_play_back = inflate.findViewById(R.id.image_video_play_back);
        progressBar = inflate.findViewById(R.id.progressBar);

        // The AspectRatioFrameLayout holding the TextureView is centered in the video area at
        // match-parent size; ComponentListener later sets its ratio.
        lin_video_view.addView(frameLayout, params);
        exo_progress.setListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                scrubbing = true;
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (exo_position != null) {
                    exo_position.setText(stringForTime(position));
                }
            }

            // A cancelled drag only clears the flag, so the label keeps the last dragged time
            // until updateProgress next writes it.
            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                scrubbing = false;
                if (!canceled && player != null) {
                    player.seekTo(position);
                    exo_progress.setPosition(position);
                }
            }
        });

        image_video_play_back.setOnClickListener(v->{
            break_win_video();
        });
        image_play_video_btn.setOnClickListener(v -> {
            // Checked before any player call, so without a network nothing on screen changes.
            if (!ConnecStatusUtils.isNetworkAvailable()) {
                ToastUtil.show("没有可用网络, 请连接网络后重试");
                return;
            }

            // The first press prepares the source. Later presses prepare again from the current
            // position only while the player is idle, as after an error; otherwise they just resume.
            if (isPlayFaster) {
                isPlayFaster = false;
                start(path);
            } else {
                // onStop saves the current window and position first, so start seeks there before
                // preparing again.
                if(player.getPlaybackState()==ExoPlayer.STATE_IDLE){
                    onStop();
                    start(path);
                }else{
                    setPlayWhenReady(true);
                }
            }
            // On every path past the network check, including a fresh prepare, the overlay and
            // play button hide and the pause button shows.
            rel_lin_v.setVisibility(GONE);
            image_play_video_btn_suspend.setVisibility(VISIBLE);
            image_play_video_btn.setVisibility(GONE);
        });

        image_play_video_finsh.setOnClickListener(v -> {
            // Pauses and returns the floating view inline, keeping the player prepared at its
            // current position for the next play press.
            player.setPlayWhenReady(false);
            image_play_video_btn_suspend.setVisibility(GONE);
            image_play_video_btn.setVisibility(VISIBLE);
            rel_lin_v.setVisibility(VISIBLE);
            showWindow();
            setIsplay(true);
        });
        //暂停
        image_play_video_btn_suspend.setOnClickListener(v -> {
            // Pausing keeps the player prepared and not idle, so the next play press goes through
            // setPlayWhenReady(true) instead of start.
            if (isPlay()) {
                setPlayWhenReady(false);
            }
            image_play_video_btn_suspend.setVisibility(GONE);
            image_play_video_btn.setVisibility(VISIBLE);
        });

        // Any tap on the video area while it floats, tiny or big, switches to full-content mode,
        // because isenterTinyWindow is true in both. Inline, the tap brings back the control
        // overlay.
        lin_video_view.setOnClickListener(v -> {
            if (isenterTinyWindow) {
                enterBigWindow();
            } else {
                rel_lin_v.setVisibility(VISIBLE);
            }
        });

        rel_lin_v.setOnClickListener(v -> {
            // Tapping the overlay dismisses it only while playback is requested.
            if (player.getPlayWhenReady()) {
                rel_lin_v.setVisibility(GONE);
            }
        });

    }

    /**
     * Reports true in both the tiny and big modes, since each of them sets isenterTinyWindow.
     */
    public boolean isShowVideoWindow() {
        return isenterTinyWindow;
    }

    /**
     * Back button handler: pauses and returns inline, leaving isIsplay and the mode flags to
     * showWindow.
     */
    public void break_win_video() {
        setPlayWhenReady(false);
        image_play_video_btn_suspend.setVisibility(GONE);
        image_play_video_btn.setVisibility(VISIBLE);
        showWindow();
    }

    //判断是否可见
    public boolean isVISIBLE(AppCompatActivity activity) {
        // getLocalVisibleRect writes the visible part of the container into rect and returns
        // whether any of it is on screen. The screen-size bounds set here are replaced by that
        // call.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        if (viewById.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
     * "1:02:05". 125,000 ms has no hours and gives "02:05".
     */
    private String stringForTime(long timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public boolean isIsplay() {
        return isIsplay;
    }

    public void setIsplay(boolean isIsplay) {
        this.isIsplay = isIsplay;
    }

    /**
     * Only stores the path; nothing loads until the first play press passes it to start. An empty
     * or null cover path hides the cover image.
     */
    public void url(String objUrl, String imagePath) {
        this.path = objUrl;
        this.imagePath = imagePath;
        ImageUtil.displayImage(this.imagePath, image_video_play);
        image_video_play.setVisibility(TextUtils.isEmpty(imagePath) ? GONE : VISIBLE);
    }

    /**
     * Reports the requested state, not whether frames are moving, so it is also true while
     * buffering.
     */
    public boolean isPlay() {
        return player.getPlayWhenReady();
    }

    /**
     * Pauses if needed and shows the overlay with the play button, leaving the window mode
     * unchanged.
     */
    public void isSuspend() {
        if (isPlay()) {
            setPlayWhenReady(false);
        }
        rel_lin_v.setVisibility(VISIBLE);
        image_play_video_btn_suspend.setVisibility(GONE);
        image_play_video_btn.setVisibility(VISIBLE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Walks ContextWrapper base contexts until it finds an Activity. It returns null for a null
     * context or a chain without one, and the window methods' posted code then throws into its
     * catch.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Sets the flags and controls at once, then moves the container on a later main-thread pass
     * through the posted runnable.
     */
    public void enterTinyWindow() {
        isenterTinyWindow = true;
        isBig = false;
        exo_position.setVisibility(GONE);
        exo_duration.setVisibility(GONE);
        image_video_play_back.setVisibility(GONE);
        image_play_video_finsh.setVisibility(VISIBLE);
        rel_lin_v.setVisibility(GONE);
        new Handler().post(() -> {
            try {
                // The container is removed from whichever possible parent holds it, this frame or
                // the content view, so addView below receives a view with no parent.
                int childCount1 = getChildCount();
                for (int i = 0; i < childCount1; i++) {
                    View v = getChildAt(i);
                    if (v == viewById) {
                        removeView(viewById);
                    }
                }
                ViewGroup androidContentView = (ViewGroup) scanForActivity(getContext()).findViewById(android.R.id.content);
                int childCount = androidContentView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = androidContentView.getChildAt(i);
                    if (v == viewById) {
                        androidContentView.removeView(viewById);
                    }
                }

                ImageView image_play_video_finsh = new ImageView(getContext());
                image_play_video_finsh.setImageResource(R.drawable.pd_delete);
                // The box is width by width/2 at the top right. For example, width 540 and
                // setHeight(200) give a 540 by 270 box 200 px from the top and 25 px from the
                // right edge.
                FrameLayout.LayoutParams FrameLayoutParams = new FrameLayout.LayoutParams(width, width / 2, Gravity.CENTER);
                FrameLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

                FrameLayoutParams.topMargin=height;
                FrameLayoutParams.rightMargin=25;
                androidContentView.addView(viewById, FrameLayoutParams);
            } catch (Exception e) {/*界面已经被回收*/}
        });
    }

    /**
     * Expects the container to be floating in the content view, as it is when a tap in tiny mode
     * calls this. It is removed only from there, so if it still sits inside this frame, addView
     * throws and the catch leaves it in place.
     */
    public void enterBigWindow() {
        isenterTinyWindow = true;
        isBig = true;
        image_video_play_back.setVisibility(VISIBLE);
        exo_position.setVisibility(VISIBLE);
        exo_duration.setVisibility(VISIBLE);
        image_play_video_finsh.setVisibility(GONE);
        rel_lin_v.setVisibility(VISIBLE);
        new Handler().post(() -> {
            try {
                ViewGroup androidContentView = (ViewGroup) scanForActivity(getContext()).findViewById(android.R.id.content);
                androidContentView.removeView(viewById);
                ImageView image_play_video_finsh = new ImageView(getContext());
                image_play_video_finsh.setImageResource(R.drawable.pd_delete);
                FrameLayout.LayoutParams FrameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                androidContentView.addView(viewById, FrameLayoutParams);
            } catch (Exception e) {/*界面已经被回收*/}
        });
    }

    /**
     * The saved window and position are applied before prepare, so playback starts there; on the
     * first press both are zero. isenterTinyWindow is cleared here without moving the container.
     */
    public void start(String path) {
        videoSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null);
        player.seekTo(currentWindowIndex, currentPosition);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        isenterTinyWindow = false;
        lin_progress.setVisibility(VISIBLE);
    }

    /**
     * Refreshes the label and the time bar, then schedules itself again. removeCallbacks runs
     * first, so only one tick is ever pending however often this is called.
     */
    private void updateProgress() {
        long position = player.getCurrentPosition();
        if (exo_position != null && !scrubbing) {
            exo_position.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        long bufferedPosition = player.getBufferedPosition();
        if (exo_progress != null) {
            exo_progress.setPosition(position);
            exo_progress.setBufferedPosition(bufferedPosition);
        }
        removeCallbacks(updateProgressAction);
        int playbackState = player == null ? ExoPlayer.STATE_IDLE : player.getPlaybackState();
        if (playbackState != ExoPlayer.STATE_IDLE && playbackState != ExoPlayer.STATE_ENDED) {
            long delayMs;
            // While playing, the next tick lands on the next whole second of position. At 12,300
            // ms the delay is 700; at 12,850 ms it would be 150, which is under 200, so it becomes
            // 1,150. Paused or buffering, it polls every second.
            if (player.getPlayWhenReady() && playbackState == ExoPlayer.STATE_READY) {
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                delayMs = 1000;
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    private Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Among the methods here, only enterBigWindow shows the back button, so this is true in big
     * mode.
     */
    public boolean isPlayBack() {
        return image_video_play_back.getVisibility() == VISIBLE;
    }

    /**
     * Returns to inline mode by clearing both flags and moving the container back into this frame.
     * If the container is already a child here, addView throws and the catch skips the move.
     */
    public void showWindow() {
        isenterTinyWindow = false;
        isBig = false;
        setIsplay(true);
        image_video_play_back.setVisibility(GONE);
        exo_position.setVisibility(VISIBLE);
        image_play_video_finsh.setVisibility(GONE);
        exo_duration.setVisibility(VISIBLE);
        new Handler().post(() -> {
            try {
                ViewGroup androidContentView = (ViewGroup) scanForActivity(getContext()).findViewById(android.R.id.content);
                androidContentView.removeView(viewById);
                FrameLayout.LayoutParams FrameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                addView(viewById, FrameLayoutParams);
            } catch (Exception e) {/*界面已经被回收*/}
        });

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and wrapped once in a Surface. When the TextureView is
        // attached again after the container moves, setSurfaceTexture gives it the cached texture
        // back, so the player's surface stays valid.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface;
            openMediaPlayer();
        } else {
            textureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Once a texture is cached, returning false tells TextureView not to release it, so
        // onSurfaceTextureAvailable can reattach it; onDestroy releases it instead.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void openMediaPlayer() {
        if (mSurface == null) {
            mSurface = new Surface(mSurfaceTexture);
        }
        player.setVideoSurface(mSurface);
    }

    /**
     * Unseekable content saves C.TIME_UNSET, which ExoPlayer's seekTo treats as the window's
     * default start. Math.max keeps a negative position at zero.
     */
    public void onStop() {
        currentWindowIndex = player.getCurrentWindowIndex();
        currentPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition())
                : C.TIME_UNSET;
    }

    /**
     * Saves the position before the player is released, and removes the pending tick so
     * updateProgress does not run against the released player.
     */
    public void onDestroy() {
        onStop();
        player.release();
        removeCallbacks(updateProgressAction);
        if (mSurface != null) {
            mSurface.release();
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
    }

    private final class ComponentListener implements
            SimpleExoPlayer.VideoListener {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            if (frameLayout != null) {
                // Accounts for non-square pixels: 1280 by 720 with a pixel ratio of 1.0 gives
                // about 1.78. A height of 0 falls back to 1 so there is no division by zero.
                float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                frameLayout.setAspectRatio(aspectRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame() {

        }
    }

    /**
     * Read only when entering the tiny window, where it becomes the top margin in pixels.
     */
    public void setHeight(int height) {
        this.height = height;
    }
}
