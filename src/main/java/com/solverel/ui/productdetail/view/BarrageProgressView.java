/*
 * Shows the progress of a group order: a price label on the elastic bar, a count of ordered boxes
 * against the target with the ordered part in red, and a tappable area that opens the group rules
 * page. setDate fills all of these and posts the bar update through HandlerUtil.
 */
package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.utils.HandlerUtil;
import com.solverel.ui.webview.WebViewActivity;

//拼单进度View
public class BarrageProgressView extends LinearLayout {

    @BindView(R.id.elastic_progress_bar)
    ElasticBarrageProgressBar elasticProgressBar;
    @BindView(R.id.barrage_num_shop_)
    TextView barrageNumShop;
    @BindView(R.id.barrage_num_shop_add)
    TextView barrageNumShopAdd; //拼单完成数
    @BindView(R.id.barrage_rel)
    RelativeLayout barrageRel;

    Context context;

    public BarrageProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        View inflate = View.inflate(context, R.layout.barrage_progress_view, this);
        // View.inflate with this as root returns this view, so the bind targets it and fills the
        // four annotated fields.
        ButterKnife.bind(inflate);
    }

    public void setDate(Long memberNum, String spu_price, Long order_num, String url) {
        if (elasticProgressBar == null) return;

        elasticProgressBar.setProgress("¥" + spu_price + "/箱");

        //设置拼单数
        String text = order_num + "/" + memberNum + "箱";
        SpannableString spannable = new SpannableString(text);
        // Only the order count is red: for order_num 2 and memberNum 100 the text is "2/100箱" and
        // the span covers index 0 to 1.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, String.valueOf(order_num).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        barrageNumShopAdd.setText(spannable);

        //percent = order_num(2) / memberNum(100);
        int progress = (int) (Float.valueOf(order_num) / Float.valueOf(memberNum) * (100f));

        // progress is the whole percent, truncated: 2 of 100 boxes gives 2 and 150 of 100 gives
        // 150, which this task caps at 100. A value of zero starts the bar's own animation instead
        // of setting a value.
        HandlerUtil.post(new HandlerUtil.ArgsRunnable() {
            @Override
            public void run(Object... args) {

                if (elasticProgressBar != null) {
                    if (progress >= 100) elasticProgressBar.setProgress(100f);
                    else {
                        if (progress == 0f) {
                            try {
                                elasticProgressBar.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (progress < 0.1) elasticProgressBar.setProgress(0.1f);
                        else elasticProgressBar.setProgress(progress);
                    }
                }

            }
        });

        // This replaces any listener given earlier through the overridden setOnClickListener,
        // since both act on barrageRel.
        barrageRel.setOnClickListener(v -> WebViewActivity.open(context, "", "拼团规则", url, false, "", "", "", ""));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (barrageRel != null) {
            barrageRel.setOnClickListener(l);
        }
    }
}
