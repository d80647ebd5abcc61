/*
 * Shows the daily sign-in screen: a month calendar grid marking today and the signed days, totals
 * for points, money and signed days, and a list of encouragement texts. onCreate derives the month
 * length, the weekday offset of the 1st and today's day number from the device clock, then asks
 * the presenter for the sign status. GetData stores the response in result, refills the list
 * adapter's entries, switches between the sign and already-signed views, appends signed day
 * numbers to numList and reattaches both adapters. Tapping the sign button while result says not
 * signed plays a rise-and-fade animation and calls signData, which reloads through GetData on
 * success. GvAdapter reads month, week, today, dayForMonth and numList to draw each cell.
 */
package com.solverel.ui.homepage.sign;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.user.SignEntity;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.MyGridView;
import com.solverel.common.views.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 每日签到 页面
 */

public class SignInActivity extends BasePresenterActivity {

    private UserPresentation.Presenter presenter;

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_already_sign)
    TextView tvAlreadySign;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.scrollview_sign)
    ScrollView scrollviewSign;

    /**
     * Month 1 to 12, parsed from the formatted date.
     */
    private int month;
    /**
     * Number of blank cells before day 1, from 0 (the 1st is a Sunday) to 6 (a Saturday).
     */
    private int week;
    /**
     * Today's day of the month, compared against each grid cell.
     */
    private int today;

    /**
     * Signed day numbers as strings, split from the server's comma-separated list. Each successful
     * load appends to it.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * Day-number tables for each month length; onCreate picks one as dayForMonth.
     */
    private int[] thirtyOne = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
    private int[] thirty = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};
    private int[] twentyNine = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
    private int[] twentyEight = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28};

    /**
     * Stays null until the month switch in onCreate. A month parsed from yyyyMMdd is 1 to 12, so
     * one case always assigns it.
     */
    private int[] dayForMonth = null;
    private SignEncourageAdapter lvAdapter;
    /**
     * Payload of the last successful loadSign. It is null before the first response and is read by
     * the sign button's click handler.
     */
    private SignEntity result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        presenter = new UserPresenter(this);

        WindowsUtil.setTitleCompat(this,"每日签到");
        // The yyyyMMdd form lets fixed substrings give the year (0-4), month (4-6) and day (6 on).
        // For example, "20240315" gives year 2024, month 3 and today 15.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));//当前日期

        month = Integer.parseInt(date.substring(4, 6));

        Calendar calendar = Calendar.getInstance();//创建一个Calendar实例
        // Calendar.getInstance starts at the current time. Moving it to day 1 makes DAY_OF_WEEK
        // report the weekday of the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);//把当前日期设定为该月的1号
        SimpleDateFormat sdf = new SimpleDateFormat("E");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 to 6. For a
        // month whose 1st is a Friday, DAY_OF_WEEK is 6 and week is 5, the number of blank cells
        // the grid places before day 1.
        week = calendar.get(Calendar.DAY_OF_WEEK) - 1;//获取该月 1号是星期几


        // Picks the table by month length. February checks the year: "2024" is a leap year and
        // gives 29 days, while 2023 gives 28.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayForMonth = thirtyOne;
                break;
            case 2:
                if (isLeapYear(Integer.parseInt(date.substring(0, 4)))) {
                    dayForMonth = twentyNine;
                } else {
                    dayForMonth = twentyEight;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayForMonth = thirty;
                break;
        }
        // For "20240315", substring(6) is "15", so today is 15.
        today = Integer.parseInt(date.substring(6));//获取当天 号数（日期）

        // Both adapters are created before GetData runs, so its callback can reattach them.
        adapter = new GvAdapter();

        lvAdapter=new SignEncourageAdapter(this);

        ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(SignInActivity.this,"sign_in");

                // result is set only by a successful GetData. The animation and the sign request
                // run only when the server reports today as not yet signed.
                if(!result.isSign()){
                    // tvTen moves 150 pixels upward while fading from opaque to transparent. The
                    // duration set on the AnimationSet applies to both animations.
                    TranslateAnimation translateAnimation  = new TranslateAnimation(0,0,0,-150);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    AnimationSet set = new AnimationSet(true);
                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    translateAnimation.setInterpolator(interpolator);

                    set.addAnimation(translateAnimation);
                    set.addAnimation(alphaAnimation);

                    set.setDuration(2000);
                    tvTen.startAnimation(set);
                    // The request starts right away and runs alongside the 2000 ms animation.
                    signData();
                }

            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid is attached right after the request starts. Until the response arrives, numList
        // is empty and no day is marked as signed.
        GetData();

        gv.setAdapter(adapter);

        //设置适配器 获取集合中的数据
        lv.setAdapter(lvAdapter);

    }


    //请求签到
    private void signData(){
        LoadingDialog.showDialog(this);
        // The lambda's result is the response wrapper, not the result field. On success the server
        // message is shown and GetData reloads, so the views switch to the signed state. On
        // failure or error the dialog is only hidden.
        presenter.loadSignData(result -> {
            if(result.isSuccess()){
                LoadingDialog.hide();
                ToastUtil.show(this,result.getMsg());
                GetData();

            }else{
                LoadingDialog.hide();
            }
        }, error -> {
            Log.e(TAG, "error", error);
            LoadingDialog.hide();
        });
    }

    private void GetData() {
        LoadingDialog.showDialog(this);
        // On success this caches the payload, then rebuilds all views from it. On failure the
        // server message is shown; on error the dialog is hidden.
        presenter.loadSign(result -> {
            if (result.isSuccess()) {
                LoadingDialog.hide();
                this.result=result.getResult();

                // Clearing first makes the list show only this response's entries.
                lvAdapter.getDetails().clear();
                lvAdapter.getDetails().addAll(this.result.getDetails());

                scrollviewSign.setVisibility(View.VISIBLE);
                // Only one of the two states is visible: tvSign with tvTen, or tvAlreadySign.
                if(this.result.isSign()){
                    tvSign.setVisibility(View.GONE);
                    tvTen.setVisibility(View.GONE);
                    tvAlreadySign.setVisibility(View.VISIBLE);
                }else{
                    tvSign.setVisibility(View.VISIBLE);
                    tvTen.setVisibility(View.VISIBLE);
                    tvAlreadySign.setVisibility(View.GONE);
                }

                tvScore.setText("累计"+this.result.getScore()+"积分");
                tvDayNum.setText("累计签到"+this.result.getCountDto().getCount()+"天啦~");
                tvMoney.setText("购物可抵"+this.result.getMoney()+"元");
                // The date is read by position: characters 0-4 are the year and 5-7 the month. A
                // value like "2024-03-15" becomes "2024年03月".
                tvYearMonth.setText(this.result.getCurrDate().substring(0,4)+"年"+this.result.getCurrDate().substring(5,7)+"月");

                // An empty string means no signed days. Otherwise "1,5,12" splits into "1", "5"
                // and "12", which are appended to numList without clearing it.
                if(!this.result.getCountDto().getSigns().equals("")){
                    String[] newArray=this.result.getCountDto().getSigns().split(",");
                    for(int i=0;i<newArray.length;i++){
                        numList.add(newArray[i]);
                    }
                }
                //设置适配器  使GridView中有数据
                gv.setAdapter(adapter);

                //设置适配器 获取集合中的数据
                lv.setAdapter(lvAdapter);

            } else {
                LoadingDialog.hide();
                ToastUtil.show(this, result.getMsg());
            }
        }, error -> {
            Log.e(TAG, "error", error);
            LoadingDialog.hide();
        });

    }


    /**
     * 判断是否是闰年
     */
    public boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 400 == 0) || (year % 4 == 0 && year % 100 != 0);
    }

    private GvAdapter adapter;

    /**
     * Lays out the month as blank leading cells followed by one cell per day.
     */
    private class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A 31-day month starting on a Friday gives 31 + 5 = 36 cells.
            return dayForMonth.length + week;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder, stored in the view's tag, keeps the three child views, so recycled cells
            // skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(SignInActivity.this).inflate(R.layout.item_rili, null);
                holder = new ViewHolder();
                holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
                holder.iv_sign = (ImageView) convertView.findViewById(R.id.iv_sign);
                holder.iv_today = (ImageView) convertView.findViewById(R.id.iv_today);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // With no offset, position maps straight to dayForMonth[position]. The else branch
            // applies the same styling shifted by week.
            if (week == 0) {
                holder.tv_day.setText(dayForMonth[position] + "");

                // Today shows the iv_today marker in white text. Earlier days are grey and later
                // days use the main color.
                if (dayForMonth[position] == today) {
                    holder.iv_today.setVisibility(View.VISIBLE);
                    holder.tv_day.setTextColor(getResources().getColor(R.color.White));
                } else if (dayForMonth[position] < today) {
                    holder.iv_today.setVisibility(View.GONE);
                    holder.tv_day.setTextColor(getResources().getColor(R.color.text_999999));

                } else if (dayForMonth[position] > today) {
                    holder.iv_today.setVisibility(View.GONE);
                    holder.tv_day.setTextColor(getResources().getColor(R.color.main_color));

                }
                // Each signed-day string is parsed and compared with this cell's day. The first
                // match shows the check mark and stops the loop; each mismatch before it hides the
                // mark.
                for (int i = 0; i < numList.size(); i++) {
                    if (Integer.parseInt(numList.get(i)) == dayForMonth[position]) {
                        holder.iv_sign.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        holder.iv_sign.setVisibility(View.GONE);
                    }
                }
            } else {
                // With week 5, positions 0 to 4 are blank and position 5 shows dayForMonth[0],
                // which is 1.
                if (position >= week) {

                    holder.tv_day.setText(dayForMonth[position - week] + "");
                    if (dayForMonth[position - week] == today) {
                        holder.iv_today.setVisibility(View.VISIBLE);
                        holder.tv_day.setTextColor(getResources().getColor(R.color.White));
                    } else if (dayForMonth[position - week] < today) {
                        holder.iv_today.setVisibility(View.GONE);
                        holder.tv_day.setTextColor(getResources().getColor(R.color.text_999999));

                    } else if (dayForMonth[position - week] > today) {
                        holder.iv_today.setVisibility(View.GONE);
                        holder.tv_day.setTextColor(getResources().getColor(R.color.main_color));

                    }


                    for (int i = 0; i < numList.size(); i++) {
                        if (Integer.parseInt(numList.get(i)) == dayForMonth[position - week]) {
                            holder.iv_sign.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            holder.iv_sign.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Blank cells clear the text and hide both markers, so a recycled day cell
                    // carries none of them over.
                    holder.tv_day.setText("");
                    holder.iv_sign.setVisibility(View.GONE);
                    holder.iv_today.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds one grid cell's day text, signed mark and today marker.
     */
    public class ViewHolder {
        public TextView tv_day;
        public ImageView iv_sign;
        public ImageView iv_today;
    }

}
