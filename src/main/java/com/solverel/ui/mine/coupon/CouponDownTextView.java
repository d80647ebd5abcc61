/*
 * Shows a countdown as two-digit hour, minute and second fields. A java.util.Timer lowers a shared
 * seconds counter once a second on its own thread and posts a message to a Handler on the view's
 * thread, which renders through second2TimeSecond and calls the CouponDownInterface. init, with a
 * non-null callback, must come before any tick; detaching stops a running countdown and attaching
 * resumes it minus the time spent away.
 */
package com.solverel.ui.mine.coupon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CouponDownTextView extends LinearLayout {

    static private final String TAG = "CountdownTextView";
    private Timer timer;
    private TimerTask mTimerTask;
    private final int what_count_down_tick = 1;
    /**
     * Whole seconds left; lowered on the timer thread and read on the handler's thread.
     */
    private long mSeconds;
    private Map<Long, Timer> mTimerMap;
    private Handler mHandler;
    private TextView mHour;
    private TextView mMinute;
    private TextView mSecond;
    /**
     * Set when a detach stops a countdown that still had time left; mDetachedAt records
     * elapsedRealtime at that moment.
     */
    private boolean mPausedOnDetach;
    private long mDetachedAt;


    public CouponDownTextView(Context context) {
        super(context);
        initView(context);
    }

    public CouponDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CouponDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.coupon_down_layout, this);
        mHour = (TextView) findViewById(R.id.tv_hour);
        mMinute = (TextView) findViewById(R.id.tv_minute);
        mSecond = (TextView) findViewById(R.id.tv_second);
        if (mHandler == null) {
            mHandler = new MyHandler(this);
        }
    }

    public void init(final long mtimerSeconds,CouponDownInterface couponDownInterface) {
       this.couponDownInterface = couponDownInterface;
        mPausedOnDetach = false;

        // Stops the previous countdown so that a repeated init leaves only one timer running.
        if (mTimerTask != null && timer != null) {
            mTimerTask.cancel();
            timer.cancel();
            timer.purge();
        }
        mTimerMap = new HashMap<>();
        mSeconds = mtimerSeconds / 1000;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run is immediate and decrements before posting, so 90500 ms truncates
                // to 90 and first shows 00:01:29.
                if (mSeconds > 0) {
                    --mSeconds;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                } else {
                    // The 00:00:00 display already came from the tick that went from 1 to 0.
                    mTimerTask.cancel();
                    timer.cancel();
                    timer.purge();
                }
            }
        };
        // With under one second the task never posts, so this message shows 00:00:00 and fires
        // runDown.
        if (mSeconds == 0) {
            mHandler.sendEmptyMessage(what_count_down_tick);
        }
        start(mtimerSeconds);
    }



    private void start(long milliseconds) {
        // init has just made an empty map, so this check always passes when called from init.
        if (mTimerMap.get(milliseconds) == null) {
            timer = new Timer();
            mTimerMap.put(milliseconds, timer);
            mTimerMap.get(milliseconds).schedule(mTimerTask, 0L, 1000L);
        }

    }

    public CouponDownInterface couponDownInterface;
    public interface CouponDownInterface{
        abstract public void runDown();
        abstract  public void runText(long second);
    }

    /**
     * Renders the current mSeconds, not a value carried in the message.
     */
    public void Message(int what) {
        if (what == what_count_down_tick) {
            second2TimeSecond(mSeconds);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a countdown with seconds left is paused.
        if (mTimerTask != null && timer != null && mSeconds > 0) {
            mTimerTask.cancel();
            timer.cancel();
            timer.purge();
            mPausedOnDetach = true;
            mDetachedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPausedOnDetach) {
            // The +1 offsets the immediate first tick: paused at 10 and away for 3500 ms gives
            // 11000 - 3500 = 7500 ms, which resumes at 7 and first shows 6.
            init(Math.max(0, (mSeconds + 1) * 1000 - (SystemClock.elapsedRealtime() - mDetachedAt)), couponDownInterface);
        }
    }

    @Override
    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        Log.e(TAG, "removeOnLayoutChangeListener");
        super.removeOnLayoutChangeListener(listener);
    }

    @Override
    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        Log.e(TAG, "removeOnAttachStateChangeListener");
        super.removeOnAttachStateChangeListener(listener);
    }

    /**
     * Holds the view weakly, so pending messages do not keep it alive; messages arriving after it
     * is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CouponDownTextView> mContext;

        public MyHandler(CouponDownTextView context) {
            this.mContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            CouponDownTextView mTextView = mContext.get();
            if (mContext != null && mTextView != null) {
                mTextView.Message(msg.what);
            }
        }
    }

    /**
     * Pads each part to at least two digits; hours are not capped, e.g. 3725 shows 01 02 05.
     */
    private void second2TimeSecond(long second) {
        String hour;
        String minute;
        String second1;
        long hour1 = second / 3600;
        long minute1 = second % 3600 / 60;
        long second2 = second % 60;
        if (hour1 < 10) {
            if (hour1 == 0) {
                hour = "0" + "0";
            } else {
                hour = "0" + String.valueOf(hour1);
            }
        } else {
            hour = String.valueOf(hour1);
        }
        if (minute1 < 10) {
            if (minute1 == 0) {
                minute = "0" + "0";
            } else {
                minute = "0" + String.valueOf(minute1);
            }
        } else {
            minute = String.valueOf(minute1);
        }
        if (second2 < 10) {
            if (second2 == 0) {
                second1 = "0" + "0";
            } else {
                second1 = "0" + String.valueOf(second2);
            }
        } else {
            second1 = String.valueOf(second2);
        }

        mHour.setText(hour);
        mMinute.setText(minute);
        mSecond.setText(second1);
        // All three fields are 00 only at zero seconds; otherwise runText gets the time left in
        // milliseconds.
        if (hour.equals(minute)&&hour.equals(second1)&&hour.equals("00")){
            couponDownInterface.runDown();
        }else{
            couponDownInterface.runText(second*1000);
        }

    }
}
