/*
 * Shows a full-screen advertisement image taken from the first banner of an app-level cached
 * request result, with a countdown skip label. The screen ends in one of three ways: tapping the
 * image, tapping the skip label, or the six-second timer finishing. Each path sends the user to
 * either CMainActivity or MainActivity based on two FastData flags, then finishes. The timer is
 * created inside a single-item Rx chain that is handed to addDisposable. Every user exit and
 * onDestroy cancel the timer, so only one navigation fires.
 */
package com.solverel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.persistence.FastData;
import com.calnora.activity.CMainActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertisementActivity extends BasePresenterActivity{
    TextView text_btn;
    /**
     * Stays null until the Rx subscription runs, which is why every cancel is guarded by a null
     * check.
     */
    private CountDownTimer countDownTimer;
    public static void open(Context context){
        context.startActivity(new Intent(context, AdvertisementActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advertisement);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        text_btn = (TextView) findViewById(R.id.text_btn);
        try{
            // Assumes the cached result is a non-empty List whose first element is a BannerBean. A
            // null result, an empty list or a wrong type throws and is caught, so the image is
            // simply not loaded while the countdown still runs.
            BannerBean bean = (BannerBean) ((List) SolveRelApp.getRequest1().getResult()).get(0);
            ImageUtil.displayImage(bean.getMainpic(), imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

        imageView.setOnClickListener(v->{
            loginToCStore();
        });
        text_btn.setOnClickListener(v->{
                // Cancelling before navigating stops onFinish from launching a second screen after
                // this one.
                if(countDownTimer != null) countDownTimer.cancel();
                // Routing: store-index users with the no-back flag go to CMainActivity;
                // store-index users without it go to MainActivity with extra back="back"; all
                // others get a plain MainActivity.
                if(FastData.isUserDefaultCStoreIndex()) {
                    if(FastData.isUserNoBack()){//强制实体会员
                        CMainActivity.open(getApplicationContext(),FastData.isUserNoBack());
                    }else{//正常会员
                        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("back", "back"));
                    }
                }else {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
                finish();
            });
            // Started only after both listeners are set, so a tap during the countdown can always
            // cancel it.
            timer();
    }

    @Override
    protected void onDestroy() {
        // Without this, onFinish could start a new activity after this one is gone.
        if(countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    private void loginToCStore() {
        /*如果是实体店用户，那么判断是否有返回（如果没返回，就直接进入实体店首页，如果有返回，就显示原来的效果）*/
        if(FastData.isUserDefaultCStoreIndex() & FastData.isUserNoBack()){//强制实体会员
            CMainActivity.open(getApplicationContext(),FastData.isUserNoBack());
            if(countDownTimer != null) countDownTimer.cancel();
            finish();
        }else{//正常会员
            MobclickAgent.onEvent(this, "h_click_advertisement");
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // The "type"="tags" extra separates an ad-tap arrival in MainActivity from the skip or
            // timeout arrivals.
            intent.putExtra("type", "tags");
            startActivity(intent);
            if(countDownTimer != null) countDownTimer.cancel();
            finish();
        }
    }

    /**
     * 计时器
     */
    public void timer(){
        // Emitting one item and observing on the main thread means the CountDownTimer is built
        // there, so its tick callbacks can update text_btn.
        addDisposable(Observable.just("1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((nothing) -> {
                    countDownTimer = new CountDownTimer(6000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates: for example, 4200 ms left shows 4.
                            long l = millisUntilFinished/1000;
                            text_btn.setText(l+"s跳过");

                        }
                        public void onFinish() {
                            // The last tick usually happens above 1000 ms, so the 0 value is set
                            // explicitly here.
                            text_btn.setText("0s跳过");
                            // Mirrors the skip button's routing, so a timeout lands on the same
                            // screen a skip would.
                            if(FastData.isUserDefaultCStoreIndex()) {
                                if(FastData.isUserNoBack()){
                                    CMainActivity.open(getApplicationContext(),FastData.isUserNoBack());
                                }else{
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("back", "back"));
                                }
                            }else {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }
                            finish();
                        }
                    };
                    countDownTimer.start();
        },(Throwable throwable) -> {

        }));

    }
}
