/*
 * Builds a grid of tappable pictures from a home-page module's JSON payload, one horizontal row
 * per parsed entry, and sends taps to each banner's target. The constructors inflate and bind the
 * container through init. setDate parses the payload, builds a vertical layout of rows holding
 * sized ImageViews, and swaps that layout into subListItems. Each picture's listener passes its
 * banner and an indexId_modelId key to ImageClick, which records the click and starts navigation.
 */
package com.solverel.ui.firstscreen.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.HomeSubjectListBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.push.IntentUtil;

import java.util.List;

public class ShopGridModel extends FrameLayout {
    @BindView(R.id.sub_list_items)
    LinearLayout subListItems;


    public ShopGridModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopGridModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopGridModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShopGridModel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called once by every constructor. A second call would inflate another copy of the layout.
     */
    public void init(Context context) {
        ButterKnife.bind(View.inflate(context, R.layout.item_subjectlists, this));
    }

    /**
     * homePageBean must be non-null; a null parsed list gives no rows. Each row's proportion list
     * needs at least as many entries as it has pictures, or this throws.
     */
    public void setDate(HomePageBean homePageBean) {
        // Cell widths are computed from the full screen width, not from this view's measured
        // width.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        Gson gson = new Gson();
        List<HomeSubjectListBean> homeSubjectListBeans = gson.fromJson(homePageBean.getValues(), new TypeToken<List<HomeSubjectListBean>>() {
        }.getType());
        //整体布局
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        //循环多行
        for (int i = 0; homeSubjectListBeans != null && i < homeSubjectListBeans.size(); i++) {
            //每一行的图片
            List<BannerBean> subList = homeSubjectListBeans.get(i).getPicArray();
            //每一行的布局
            LinearLayout subLinearLayout = new LinearLayout(getContext());
            subLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            subLinearLayout.setGravity(Gravity.CENTER);
            //循环每一行
            //每一行各个图片所占比例
            List<Integer> picProportion = homeSubjectListBeans.get(i).getProportion();
            // The row height is fixed by the first picture and reused for every picture in that
            // row.
            int max_height = 0;
            for (int j = 0; j < subList.size(); j++) {
                int singleProportion = Integer.valueOf(picProportion.get(j));
                if (j == 0) {  //第一张图的高度为最大高度
                    // With screenWidth 1080, totalGrid 4, first proportion 2 and
                    // firstPicProportion 0.5, the first cell is 270*2=540 wide, and every cell in
                    // the row is (int)(540*0.5)=270 tall.
                    max_height = (int) (((screenWidth / homeSubjectListBeans.get(i).getTotalGrid()) * singleProportion) * homeSubjectListBeans.get(i).getFirstPicProportion());
                }
                ImageView imageView = new AppCompatImageView(getContext());
                // The last picture takes MATCH_PARENT width, so it absorbs whatever the earlier
                // cells and any rounding leave. Its proportion entry is still read above.
                if (subList.size() == j + 1) {  //最后一张填充
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, max_height));
                } else {  //前面几张按照比例占比
                    imageView.setLayoutParams(new ViewGroup.LayoutParams((screenWidth / homeSubjectListBeans.get(i).getTotalGrid()) * singleProportion, max_height));
                }
                //6.0及以上才支持
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageView.setForeground(getResources().getDrawable(R.drawable.selector_foreground_image));
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtil.displayImageNoErrorNoWebp(subList.get(j).getMainpic(), imageView);
                // Copied into a local because the lambda cannot capture the changing loop variable
                // j.
                int index = j;
                imageView.setOnClickListener(v -> {
                    ImageClick(subList.get(index), String.valueOf(homePageBean.getIndexId() + "_" + homePageBean.getModelId()));
                });
                subLinearLayout.addView(imageView);
            }
            linearLayout.addView(subLinearLayout);

        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Clearing first makes a repeat setDate replace the grid instead of adding a second one
        // beside it.
        subListItems.removeAllViews();
        subListItems.addView(linearLayout);
        subListItems.setLayoutParams(params);

    }


    /**
     * A null banner is ignored. pageUser is the indexId_modelId key built in setDate. The
     * navigation call gets a fixed code string and an empty last argument.
     */
    public void ImageClick(BannerBean bannerBean, String pageUser) {
        if (bannerBean != null) {
            DataStatisticsUtil.saveDataClick(pageUser, bannerBean.getType(), bannerBean.getId());
            BannerIntentBean bannerIntentBean = new BannerIntentBean(bannerBean.getId(), bannerBean.getMainpic(), bannerBean.getType(), bannerBean.getEvent(), bannerBean.getRefid(), bannerBean.getH5url(), bannerBean.getMemo(), bannerBean.getShareDto(), bannerBean.isShare());
            IntentUtil.ClickIntents(getContext(), bannerIntentBean, "00004", "");
        }
    }
}
