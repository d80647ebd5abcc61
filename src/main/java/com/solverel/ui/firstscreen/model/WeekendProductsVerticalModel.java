/*
 * Shows the banners of a HomePageBean as a vertical list of images with separators, over a
 * background taken from a colour, an image or a fixed grey. init inflates the layout and sets up a
 * vertical layout manager that does not scroll itself. Each setDate call parses the banner JSON,
 * sets the background and installs a new adapter. Tapping an image records the click and opens the
 * banner's target through IntentUtil.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.push.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekendProductsVerticalModel extends FrameLayout {


    HomePageBean homePageBean;
    /**
     * Set in init and read by the adapter's click handler through getOuter.
     */
    Context context;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;



    public WeekendProductsVerticalModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeekendProductsVerticalModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekendProductsVerticalModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        this.context=context;
        View view = inflate(context, R.layout.view_subject_recycler_vertical,this);
        ButterKnife.bind(view);
        // Vertical manager that reports it cannot scroll vertically, so this list does not take
        // vertical drags itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }

    public void setDate(HomePageBean homePageBean){

        this.homePageBean=homePageBean;

        String values = homePageBean.getValues();
        Gson gson = new Gson();
        List<BannerBean> list1 = gson.fromJson(values, new TypeToken<List<BannerBean>>() {
        }.getType());
        // Gson gives null for null or empty values; an empty list leaves the adapter with zero
        // rows.
        if (list1 == null) {
            list1 = new ArrayList<>();
        }


        // Unlike the horizontal model, a colour that fails to parse only prints the trace, and the
        // background is left as it was.
        if (homePageBean.getBgColor()!=null & !TextUtils.isEmpty(homePageBean.getBgColor())){
            try {
                recyclerView.setBackground(new ColorDrawable(Color.parseColor(homePageBean.getBgColor())));
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if ( homePageBean.getBgImage()!=null & !TextUtils.isEmpty(homePageBean.getBgImage())){
            // The background image is loaded into the list view itself through ImageUtil.
            ImageUtil.imageBitmapNoWebp(getContext(),homePageBean.getBgImage(),recyclerView);
        }else {
            try {
                recyclerView.setBackground(new ColorDrawable(Color.parseColor("#f1f1f1")));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Each call replaces any previous adapter with a new one built over the parsed list.
        recyclerView.setAdapter(new SubAdapter(list1));
    }


    public class SubAdapter extends RecyclerView.Adapter<SubAdapter.ViewHolder> {

        List<BannerBean> list = new ArrayList<>();

        public SubAdapter(List<BannerBean> list) {
            this.list = list;
        }

        @Override
        public SubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated with no parent, so width and height are set explicitly as
            // match-parent and wrap-content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_icon_home, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubAdapter.ViewHolder holder, int posi) {
            ImageUtil.displayImageNoErrorNoWebp(list.get(posi).getMainpic(),holder.line_image_home);
            // Only the last row hides its separator: with 3 items, position 2 is GONE and the
            // others are VISIBLE. Both branches are needed because holders are reused.
            if (list.size() == posi + 1) {
                holder.Lin_view.setVisibility(GONE);
            } else {
                holder.Lin_view.setVisibility(VISIBLE);
            }

            holder.line_image_home.setOnClickListener(v -> {
                // The bean is read at click time from the position captured at bind, and the click
                // is recorded under indexId_modelId.
                BannerBean bean= list.get(posi);
                DataStatisticsUtil.saveDataClick(getOuter().homePageBean.getIndexId()+"_"+getOuter().homePageBean.getModelId(), bean.getType(), bean.getId());
                BannerIntentBean bean1=new BannerIntentBean(bean.getId(),
                        bean.getMainpic(),
                        bean.getType(), bean.getEvent(),
                        bean.getRefid(), bean.getH5url(), bean.getMemo(),
                        bean.getShareDto(), bean.isShare());
                // The target is opened with the outer view's context.
                IntentUtil.ClickIntents( getOuter().context,bean1,"","");
                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(getOuter().context);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        private WeekendProductsVerticalModel getOuter() {
            return WeekendProductsVerticalModel.this;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.line_image_home)
            AppCompatImageView line_image_home;

            @BindView(R.id.Lin_view)
            View Lin_view ;

            public ViewHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this,inflate);
            }
        }
    }


}
