/*
 * Shows a rotating banner. setDateGoodId fetches a list for a product id, and a non-empty result
 * starts a loop on the main thread. Each cycle fades the banner in with the current entry's text
 * and round image, holds it, fades it out and moves to the next entry. The fade-in and fade-out
 * listeners share the loop state in result and position. The two animations call each other
 * through mRunnable and mHandlerFinsh, so the loop keeps running while shopBarrageLay is non-null.
 */
package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.RoundedImageView;
import com.solverel.ui.productdetail.event.ShopBarrgaeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动弹幕
 */
public class ShopBarrageView extends LinearLayout {

    @BindView(R.id.shop_barrage_lay)
    LinearLayout shopBarrageLay;
    @BindView(R.id.cir_image_shop)
    RoundedImageView cirImageShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private Handler mHandler = new Handler();
    Handler mHandlerFinsh = new Handler();

    /**
     * Each run starts a new fade-in cycle; start() posts it, and so does the end of every
     * fade-out.
     */
    private Runnable mRunnable = () -> initAnim();

    /**
     * Entries being cycled; only a non-empty server result replaces them, so an empty or failed
     * response leaves the previous list in place.
     */
    List<ShopBarrgaeBean> result = new ArrayList<>();
    /**
     * Index of the next entry to show; the fade-in listener advances it, and it wraps to 0 once it
     * reaches result.size().
     */
    int position = 0;

    public ShopBarrageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.shop_barrage, this);
        ButterKnife.bind(view);
        position = 0;
        double parentViewWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The banner is 70% of the screen width with content height, e.g. 1080 px gives 756 px.
        LayoutParams parentParams = new LayoutParams((int) (parentViewWidth * 0.7), LayoutParams.WRAP_CONTENT);
        shopBarrageLay.setLayoutParams(parentParams);
    }

    /**
     * Schedules the first fade-in 500 ms later on mHandler.
     */
    private void start() {
        if (mHandler == null && mRunnable == null) {
            return;
        }
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * Removes only a pending fade-in post; a running animation or hold timer still goes on and
     * reaches finishAnim, which posts again.
     */
    private void cancelRecycle() {
        if (mHandler == null && mRunnable == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 请求弹幕数据，并把结果交给回调
     */
    public void setDateGoodId(String goodId, Consumer<List<ShopBarrgaeBean>> bean) {
        // Results are observed on the main thread, so the view updates and the callback run there;
        // the callback receives result in every branch.
        Api.getApiServiceInstance().getShopBarrage(goodId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodResponseBaseResponse -> {
                    if (shopBarrageLay != null && goodResponseBaseResponse.getResult().size() > 0) {
                        result = goodResponseBaseResponse.getResult();
                        start();
                        bean.accept(result);
                    } else {
                        // On an empty list the whole view is hidden, and the callback gets
                        // whatever result already held, at first an empty list.
                        position = 0;
                        setVisibility(GONE);
                        bean.accept(result);
                    }
                }, throwable -> {
                    // On failure the view is left as it is, and the callback still gets the
                    // current list.
                    bean.accept(result);
                });
    }

    /**
     * One cycle is a 500 ms fade-in, a 2000 ms hold and a 500 ms fade-out, then a 500 ms pause
     * before the next fade-in, so each entry takes about 3.5 s.
     */
    private void initAnim() {
        if (shopBarrageLay == null) return;
        shopBarrageLay.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        // Keeps the final alpha after the animation ends, so the banner stays fully shown during
        // the hold.
        animation.setFillAfter(true);
        shopBarrageLay.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // With 3 entries, cycles show indexes 0, 1 and 2; after index 2 position is 3, and
                // finishAnim resets it to 0. The else clears an index past the end, as when result
                // was replaced by a shorter list, and that cycle keeps the previous text.
                if (result.size() > position) {
                    tvShopName.setText(result.get(position).getMemo().toString());
                    ImageUtil.displayImageCircle(result.get(position).getPath(), cirImageShop);
                    position++;
                } else {
                    position = 0;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits 2000 ms before starting the fade-out; onTick does nothing.
                new CountDownTimer(2000, 1000) {
                    //倒计时连续触发
                    public void onTick(long millisUntilFinished) {
                    }

                    //倒计时结束调用
                    public void onFinish() {
                        new Thread(() -> {
                            // mHandlerFinsh was created on the thread that built the view, so this
                            // post runs finishAnim back on that thread, not on the new one.
                            mHandlerFinsh.post(() -> finishAnim());
                        }).start();
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fades the banner out, then wraps position and posts the next fade-in, closing the loop that
     * initAnim starts.
     */
    final void finishAnim() {
        if (shopBarrageLay == null) return;
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        shopBarrageLay.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wrapping here makes the next fade-in start again at entry 0.
                if (result.size() <= position) {
                    position = 0;
                }
                if (mHandler != null) {
                    mHandler.postDelayed(mRunnable, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
