/*
 * A compound layout that counts down from a given number of seconds and shows what remains either
 * as hours, minutes and seconds or, once a day or more remains, as days and hours. init builds a
 * TimerTask that runs once a second on a java.util.Timer thread, decrements the shared mSeconds
 * and posts a message. MyHandler handles that message on the constructing thread's Looper, where
 * Message formats mSeconds into the bound text views. When the count reaches one, the task cancels
 * itself and its timers and calls the finish listener. Detaching from the window stops the timer
 * and drops pending ticks, so a reattached view stays frozen until init is called again.
 */
package com.solverel.ui.homepage.secondkill;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownTextView extends LinearLayout {
    @BindView(R.id.tv_hour)
    TextView mHour;
    @BindView(R.id.tv_seperate_1)
    TextView mSeperate1;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_seperate_2)
    TextView mSeperate2;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.ll_second)
    LinearLayout mLlsecond;
    @BindView(R.id.tv_day)
    TextView mDay;
    @BindView(R.id.tv_seperate_3)
    TextView mSeperate3;
    @BindView(R.id.tv_day_hour)
    TextView mDayHour;
    @BindView(R.id.tv_seperate_4)
    TextView mSeperate4;
    @BindView(R.id.ll_day)
    LinearLayout mLlDay;
    /**
     * Remaining seconds, written by the timer thread and read when each tick message is handled.
     */
    private long mSeconds;
    private TimerTask mTimerTask;
    /**
     * Timers keyed by the seconds value passed to init; init replaces the map each time, so it
     * holds at most one entry.
     */
    private Map<Long, Timer> mTimerMap;
    private OnFinishListener mOnFinishListener;
    private Handler mHandler;

    /**
     * Message code shared by the timer task, the handler and onDetachedFromWindow.
     */
    private final int what_count_down_tick = 1;

    /**
     * The listener is called with no null check when the count ends, so it must be set before that
     * moment.
     */
    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    public CountDownTextView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // inflate with a root attaches the layout to this view and returns it, so ButterKnife.bind
        // resolves CountDownTextView_ViewBinding and fills the fields from this view's children;
        // the fields are null until this runs.
        View view = LayoutInflater.from(context).inflate(R.layout.count_down_layout, this);
        ButterKnife.bind(view);

        // The handler takes the Looper of the thread constructing the view, which is where tick
        // messages are handled.
        if (mHandler == null) {
            mHandler = new MyHandler(this);
        }
    }

    /**
     * Applies one colour to all nine text views, digits and separators alike; the two row
     * containers are untouched.
     */
    public void setTextColor(int color) {
        mHour.setTextColor(color);
        mMinute.setTextColor(color);
        mSecond.setTextColor(color);
        mDay.setTextColor(color);
        mDayHour.setTextColor(color);
        mSeperate1.setTextColor(color);
        mSeperate2.setTextColor(color);
        mSeperate3.setTextColor(color);
        mSeperate4.setTextColor(color);
    }

    /**
     * Starts or restarts the countdown; an earlier task and its timers are cancelled first, so
     * repeated calls never run two countdowns. The first tick fires at once: init(3) shows 2
     * immediately, 1 a second later, and at two seconds the task finds mSeconds at 1, stops and
     * calls onFinish, so 0 is never shown. A value of 1 or less finishes on the first tick with no
     * display update.
     */
    public void init(long seconds) {
        if (mTimerTask != null && mTimerMap != null) {
            mTimerTask.cancel();
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
            mTimerMap.clear();
        }
        mTimerMap = new HashMap<>();
        mSeconds = seconds;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mSeconds > 1) {
                    --mSeconds;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                } else {
                    mTimerTask.cancel();
                    for (Timer timer : mTimerMap.values()) {
                        timer.cancel();
                    }
                    mTimerMap.clear();
                    // onFinish runs on the timer's thread, not through the handler.
                    mOnFinishListener.onFinish();
                }
            }
        };
        start(seconds);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Schedules mTimerTask with no delay and a 1000 ms period on a new Timer stored under seconds;
     * init has just replaced the map, so the key is always absent and each init schedules exactly
     * one timer.
     */
    private void start(long seconds) {
        if (mTimerMap.get(seconds) == null) {
            Timer timer = new Timer();
            mTimerMap.put(seconds, timer);
            mTimerMap.get(seconds).schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Called by MyHandler; it reads mSeconds when the message is handled, not when it was sent, so
     * queued ticks all show the latest value.
     */
    public void Message(int message) {
        if (message == what_count_down_tick) {
            second2TimeSecond(mSeconds);
        }
    }

    @Override
    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.removeOnLayoutChangeListener(listener);
    }

    @Override
    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        super.removeOnAttachStateChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded on mTimerTask because the map only exists after init. Removing queued tick
        // messages keeps one posted just before detaching from updating the views.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
            mTimerMap.clear();
        }
        if (mHandler != null) {
            mHandler.removeMessages(what_count_down_tick);
        }
    }

    /**
     * Holds the view through a WeakReference so queued messages do not keep it reachable; a tick
     * arriving after the view is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CountDownTextView> mContext;

        public MyHandler(CountDownTextView context) {
            this.mContext = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            CountDownTextView countDownTextView = mContext.get();
            if (mContext != null && countDownTextView != null) {
                countDownTextView.Message(msg.what);
            }
        }
    }

    /**
     * Splits secondTime two ways. For 3725: hour 1, minute 2, second 5, day 0, so the hour row
     * shows 01, 02, 05. For 90061: day 1 and dayHour 1 (90061 % 86400 = 3661), so the day row
     * shows 1 and 01 and the hour row is hidden. hour is the total, 25 here, but it is only
     * visible when day is 0, so it stays below 24.
     */
    private void second2TimeSecond(long secondTime) {

        long hour = secondTime / 3600;
        long minute = (secondTime % 3600) / 60;
        long second = secondTime % 60;
        long day = (secondTime / (24 * 3600));
        long dayHour = secondTime % (24 * 3600) / 3600;
        String strHour = null;
        String strDay = null;
        String strMinute = null;
        String strSecond = null;
        String strDayHour = null;
        // Each two-digit field gets a leading zero below 10, and zero becomes 00.
        if (hour < 10) {
            if (hour == 0) {
                strHour = "0" + "0";
            } else {
                strHour = "0" + String.valueOf(hour);
            }
        } else {
            strHour = String.valueOf(hour);
        }

        if (minute < 10) {
            if (minute == 0) {
                strMinute = "0" + "0";
            } else {
                strMinute = "0" + String.valueOf(minute);
            }
        } else {
            strMinute = String.valueOf(minute);
        }

        if (second < 10) {
            if (second == 0) {
                strSecond = "0" + "0";
            } else {
                strSecond = "0" + String.valueOf(second);
            }
        } else {
            strSecond = String.valueOf(second);
        }

        if (dayHour < 10) {
            if (dayHour == 0) {
                strDayHour = "0" + "0";
            } else {
                strDayHour = "0" + String.valueOf(dayHour);
            }
        } else {
            strDayHour = String.valueOf(dayHour);
        }

        // The day count is not padded.
        strDay = String.valueOf(day);
        mHour.setText(strHour);
        mMinute.setText(strMinute);
        mSecond.setText(strSecond);
        mDay.setText(strDay);
        mDayHour.setText(strDayHour);
        // Exactly one row is visible after each tick; the view switches to the hour row once fewer
        // than 86400 seconds remain.
        if (day > 0) {
            mLlDay.setVisibility(VISIBLE);
            mLlsecond.setVisibility(GONE);
        } else {
            mLlsecond.setVisibility(VISIBLE);
            mLlDay.setVisibility(GONE);
        }
        Log.d("timer", "1");
    }
}
