/*
 * Shows TTNewBean.ListBean news entries as RecyclerView rows, turning each item's ctime string
 * into a calendar date and a relative time label. onBindViewHolder sets the date view from dataOne
 * and the time view from getTime. getTime compares ctime with the current time, using
 * oneDayDifference and startOfDay to count calendar days, and falls back to dataOneTimer or
 * dataOne for the text. Clicks follow the same path as the other adapter: the row is tagged with
 * its item on bind and the tag is passed to the callback, but only the whole row is clickable.
 */
package com.solverel.ui.homepage.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.homepage.message.bean.TTNewBean;
import com.solverel.ui.mine.mypage.OnClickCallback;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 系统消息
 */
public class TTSystemNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TTNewBean.ListBean> listViewData = new ArrayList<>();
    /**
     * Copied into each holder at creation; set it before the RecyclerView creates its first rows.
     */
    private OnClickCallback<TTNewBean.ListBean> clickCallback;

    public void setClickCallback(OnClickCallback<TTNewBean.ListBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public TTSystemNewsAdapter(Context context) {
        this.mContext = context;
    }

    public List<TTNewBean.ListBean> getListViewData() {
        return listViewData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_system, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.setClickCallback(clickCallback);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //标题
        viewHolder.tvNewsSysName.setText(listViewData.get(position).getTitle());
        //消息详情
        viewHolder.tvNewsSysInfo.setText(listViewData.get(position)
                .getDetail());
        // Ctime is expected to be a string of epoch milliseconds. If it does not parse, the
        // exception is only logged, and both time views are cleared.
        try{
            viewHolder.tvNewSysDate.setText(dataOne(listViewData.get(position)
                    .getCtime()));

            viewHolder.btnNewsSysTime.setText(getTime(listViewData.get(position)
                    .getCtime()));
        }catch (Exception e){
            e.printStackTrace();
            viewHolder.tvNewSysDate.setText("");
            viewHolder.btnNewsSysTime.setText("");
        }

        //图片处理是否显示
        if (!TextUtils.isEmpty(listViewData.get(position)
                .getPath())) {
            viewHolder.imageNewsSysPic.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageNewsSysPic.setVisibility(View.GONE);
        }
        // Reset on every bind so a recycled row reports the item it currently shows.
        viewHolder.llItem.setTag(R.string.tag_ex, listViewData.get(position));

        ImageUtil.displayImage(listViewData.get(position)
                .getPath(), viewHolder.imageNewsSysPic);
    }

    @Override
    public int getItemCount() {
        return listViewData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btn_newsys_time)
        TextView btnNewsSysTime;
        @BindView(R.id.tv_newsys_name)
        TextView tvNewsSysName;
        @BindView(R.id.tv_newsys_date)
        TextView tvNewSysDate;
        @BindView(R.id.image_newsys_pic)
        ImageView imageNewsSysPic;
        @BindView(R.id.tv_newsys_info)
        TextView tvNewsSysInfo;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        private OnClickCallback<TTNewBean.ListBean> clickCallback;

        public void setClickCallback(OnClickCallback<TTNewBean.ListBean> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the whole row gets a listener; this holder has no "see all" view.
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickCallback != null) {
                TTNewBean.ListBean item = (TTNewBean.ListBean) v.getTag(R.string.tag_ex);
                clickCallback.callback(item);
            }
        }
    }

    /**
     * Parses the string as epoch milliseconds and formats it as yyyy-MM-dd in the device's default
     * time zone; a null or non-numeric string throws NumberFormatException.
     */
    public String dataOne(String string) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Long times = new Long(string);
        String date = format.format(new Date(times));
        return date;
    }

    /**
     * Same parsing as dataOne but formats only the 24-hour clock time, HH:mm.
     */
    public String dataOneTimer(String string) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Long times = new Long(string);
        String date = format.format(new Date(times));
        return date;
    }

    /**
     * 传入时间毫秒数，判断两个时间间隔多少天
     */
    public int oneDayDifference(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(new Date(time1));//time1：传入要比较的时间的时间戳
        calendar2.setTime(new Date(time2));//time2：系统当前时间的时间戳
        // Rounding absorbs days that are 23 or 25 hours long around a daylight-saving change, for
        // example 82800000 / 86400000.0 = 0.958 rounds to 1; abs makes the argument order
        // irrelevant.
        int day = (int) Math.abs(Math.round((startOfDay(calendar2) - startOfDay(calendar1)) / 86400000.0));//相差天数
        return day;
    }

    /**
     * Mutates the Calendar passed in, setting its time fields to zero, and returns that midnight
     * in milliseconds.
     */
    private long startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Picks the first matching label in order of elapsed time: under 5 min "just now", under 10
     * min, under 1 hour, then same calendar day shows HH:mm, one day back "yesterday", two days
     * back "day before yesterday", else the full date. Example: 3 hours ago on the same day gives
     * HH:mm, but 3 hours ago across midnight gives "yesterday".
     */
    public String getTime(String time) throws Exception {
        String timeTest = null;

        Long timeLong = Long.valueOf(time);
        Timestamp ts = new Timestamp(System.currentTimeMillis());

        long one = ts.getTime();
        // Elapsed milliseconds; a ctime later than now makes this negative, which falls into the
        // first branch.
        long two = one - timeLong;
        // Thresholds in milliseconds: 300000, 600000 and 3600000.
        long five = 1000 * 60 * 5;
        long ten = 1000 * 60 * 10;
        long hour = 1000 * 60 * 60;

        if (two < five) {
            timeTest = "刚刚";
        } else if (two < ten) {
            timeTest = "10分钟内";
        } else if (two < hour) {
            timeTest = "1小时内";
        } else if (oneDayDifference(timeLong, one) < 1) {
            timeTest = dataOneTimer(time);
        } else if (oneDayDifference(timeLong, one) == 1) {
            timeTest = "昨天";
        } else if (oneDayDifference(timeLong, one) == 2) {
            timeTest = "前天";
        } else {
            timeTest = dataOne(time);
        }
        return timeTest;
    }
}
