/*
 * Shows recommended products as a paged grid inside a ViewPager, with a row of dot indicators, and
 * reports page views through ShopProductPresenter. setData builds an RVAdapter whose onBindView
 * fills the image, name and price views for each item, then builds one dot per page and logs the
 * first page. Each page selection repaints the dots, stores the index in viewPagerIndex and calls
 * BdViewPager. BdViewPager sends a log entry only for the first three pages, and only while the
 * presenter's flag for that page is still set. The presenter, recommendId and goodsId stored by
 * setData are read by every later log call.
 */
package com.solverel.ui.productdetail.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.Product_RecommendEntity;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CenteredImageSpan;
import com.solverel.common.views.RVAdapter;
import com.solverel.common.views.RoundAngleImageView;
import com.solverel.common.views.recyleview.RecyclerViewHolder;
import com.solverel.ui.registerlogin.LoginDelegate;

import java.util.List;

public class DotViewPagerRecom extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private LinearLayout llDot;
    /**
     * Screen density, used to turn dp margins into pixels; for example, 10 dp at density 2.0
     * becomes 20 px.
     */
    private float density;
    private ShopProductPresenter shopProductPresenter;
    private RVAdapter<Product_RecommendEntity.Result> adapter;
    String goodsIds = "";
    String goodsId;
    /**
     * Zero-based page now shown; BdViewPager adds one to get both the page number it logs and the
     * key it reads from the presenter's id map.
     */
    int viewPagerIndex = 0;
    String recommendId;
    Context context;

    public DotViewPagerRecom(Context context) {
        this(context, null);
    }


    public DotViewPagerRecom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the pager layout straight into this frame (attach is true, so the returned view is
     * this frame) and registers this object as the page listener, so onPageSelected drives the
     * dots and the logging.
     */
    public DotViewPagerRecom(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = getResources().getDisplayMetrics().density;
        View view = LayoutInflater.from(context).inflate(R.layout.dot_no_view_pager, this,
                true);
        mViewPager = (ViewPager) view.findViewById(R.id.dotViewPager);
        mViewPager.addOnPageChangeListener(this);
        llDot = (LinearLayout) view.findViewById(R.id.llDot);

    }

    /**
     * Presenter and ids are stored before the empty check, so a null or empty list still replaces
     * them but leaves the old adapter and dots as they were; rows must be non-zero because it
     * divides the item count below.
     */
    public void setData(List<Product_RecommendEntity.Result> list, int rows, int columns, final ShopProductPresenter shopProductPresenter, final String recommendId, final String goodsId) {
        this.shopProductPresenter=shopProductPresenter;
        this.recommendId = recommendId;
        this.goodsId = goodsId;
        if (list == null || list.size() == 0) {
            return;
        }
        // Builds the item adapter; the list, rows and columns all go to RVAdapter, and onBindView
        // fills one grid cell for each entity.
        adapter = new RVAdapter<Product_RecommendEntity.Result>(getContext(), list, rows, columns) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_pd_viewpagegridview;
            }

            @Override
            protected void onBindView(RecyclerViewHolder holder, final int position, final Product_RecommendEntity.Result entity) {
                final RoundAngleImageView iv = holder.getView(R.id.pd_vggridview);
                iv.setTag("" + position);
                ImageUtil.displayImage(entity.path, iv);

                TextView tv_pd_vg_name = holder.getView(R.id.tv_pd_vg_name);
                TextView tv_pd_vg_login = holder.getView(R.id.tv_pd_vg_login);
                final TextView price = holder.getView(R.id.tv_pd_vg_price);
                AppCompatImageView iv_new = holder.getView(R.id.iv_cover_new_right);
                AppCompatImageView iv_ptype = holder.getView(R.id.iv_ptype);
                if (entity.isGoodsNew) {
                    iv_new.setVisibility(VISIBLE);
                } else {
                    iv_new.setVisibility(GONE);
                }
                // pType picks the price display: codes 1 to 5 all show the ¥ sign and pValue and
                // differ only in the badge drawable, which is set but kept hidden; 6 and 7 hide
                // the price and show a fixed text in its place; any other value leaves these views
                // as the layout or an earlier bind left them.
                switch (entity.pType) {
                    case "1":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("¥");
                        price.setVisibility(VISIBLE);
                        iv_ptype.setImageDrawable(iv_ptype.getResources().getDrawable((R.mipmap.bt_pfj)));
                        iv_ptype.setVisibility(GONE);
                        price.setText(entity.pValue);
                        break;
                    case "2":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("¥");
                        price.setVisibility(VISIBLE);
                        iv_ptype.setImageDrawable(iv_ptype.getResources().getDrawable((R.mipmap.bt_hdj)));
                        iv_ptype.setVisibility(GONE);
                        price.setText(entity.pValue);
                        break;
                    case "3":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("¥");
                        price.setVisibility(VISIBLE);
                        iv_ptype.setImageDrawable(iv_ptype.getResources().getDrawable((R.mipmap.bt_v1)));
                        iv_ptype.setVisibility(GONE);
                        price.setText(entity.pValue);
                        break;
                    case "4":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("¥");
                        price.setVisibility(VISIBLE);
                        iv_ptype.setImageDrawable(iv_ptype.getResources().getDrawable((R.mipmap.bt_v2)));
                        iv_ptype.setVisibility(GONE);
                        price.setText(entity.pValue);
                        break;
                    case "5":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("¥");
                        price.setVisibility(VISIBLE);
                        iv_ptype.setImageDrawable(iv_ptype.getResources().getDrawable((R.mipmap.bt_v3)));
                        iv_ptype.setVisibility(GONE);
                        price.setText(entity.pValue);
                        break;
                    // Code 6 also makes the text clickable, and a click opens the login flow
                    // through LoginDelegate.
                    case "6":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("登录后查看价格");
                        price.setVisibility(GONE);
                        price.setVisibility(GONE);
                        iv_ptype.setVisibility(GONE);
                        tv_pd_vg_login.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginDelegate.goToLogin(DotViewPagerRecom.this.getContext()); // 去登录
                            }
                        });
                        break;
                    case "7":
                        tv_pd_vg_login.setVisibility(VISIBLE);
                        tv_pd_vg_login.setText("审核后查看价格");
                        price.setVisibility(GONE);
                        price.setVisibility(GONE);
                        iv_ptype.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
                // Store type 1 gets an image badge before the name: two spaces are prepended, the
                // first is replaced by a CenteredImageSpan sized 34 x 13 dp, and the second stays
                // as a gap before the name. A null storeType falls through to the plain name.
                if (entity.storeType != null && entity.storeType.equals("1")) {
                    String s = "  " + entity.name;
                    SpannableString ss = new SpannableString(s);//这里也可以输入特殊字符占位，如spannableString.setSpan(""); 空字符串会报错。
                    Drawable drawable = DotViewPagerRecom.this.getResources().getDrawable(R.mipmap.bt_wait_operate);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(DotViewPagerRecom.this.getContext(), 34), DensityUtil.dip2px(DotViewPagerRecom.this.getContext(), 13));//这里设置图片的大小
                    CenteredImageSpan span=new CenteredImageSpan(drawable);
                    ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_pd_vg_name.setText(ss);
                } else {
                    tv_pd_vg_name.setText(entity.name);
                }
            }
        };

        mViewPager.setAdapter(adapter);
        llDot.removeAllViews();
        // Page count is the list size divided by rows, rounded up: 7 items with rows 3 gives (7 -
        // 1) / 3 + 1 = 3 pages, and 3 items gives 1.
        int total = (list.size() - 1) / rows + 1;
        // These are FrameLayout params because llDot sits inside this frame; their margins move
        // the whole dot row.
        LayoutParams layoutParams = (LayoutParams) llDot
                .getLayoutParams();
        // With more than one page, one unfocused dot is added per page, and the first is then
        // marked focused to match page 0.
        if (total > 1) {
            layoutParams.setMargins(0, 0, 0, 0);
            for (int i = 0; i < total; i++) {
                ImageView iv = new ImageView(getContext());
                android.widget.LinearLayout.LayoutParams ll = new android.widget.LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each dot gets 2.5 dp at the sides and 10 dp above and below, truncated to whole
                // pixels; at density 1.5 the side margin is 3.75, which becomes 3 px.
                ll.setMargins((int) (2.5 * density), (int) (10 * density),
                        (int) (2.5 * density), (int) (10 * density));
                iv.setImageResource(R.mipmap.page_indicator_unfocused);
                llDot.addView(iv, ll);
            }

            ((ImageView) llDot.getChildAt(0))
                    .setImageResource(R.mipmap.page_indicator_focused);
        } else {
            // A single page gets no dots, since they were all removed above; the row only moves
            // down by 15 dp.
            layoutParams.setMargins(0, (int) (density * 15), 0, 0);
        }
        // The new adapter starts on the first page, so viewPagerIndex is reset before logging it.
        viewPagerIndex = 0;
        BdViewPager();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Returns null until setData has run with a non-empty list.
     */
    public RVAdapter<Product_RecommendEntity.Result> getAdapter() {
        return adapter;
    }

    /**
     * Focuses the dot whose index equals the new page and unfocuses the rest; with a single page
     * there are no dots and the loop does nothing. The index is then stored and logged.
     */
    @Override
    public void onPageSelected(int position) {
        int childCount = llDot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) llDot.getChildAt(i);
            if (i == position) {
                imageView
                        .setImageResource(R.mipmap.page_indicator_focused);
            } else {
                imageView.setImageResource(R.mipmap.page_indicator_unfocused);
            }
        }
        viewPagerIndex = position;
        BdViewPager();

    }

    /**
     * 日志记录
     */
    public void BdViewPager() {
        // The id map is keyed by the one-based page number, and its text loses its last character.
        // For example, an entry reading a,b, on the second page, with recommendId R and goodsId G,
        // gives id=R,goodsIds=a,b,pageNum=2,goodsId=G.
        String pageGoodsIds = shopProductPresenter.getIdMap().get(viewPagerIndex + 1).toString();
        String substring10 = pageGoodsIds.substring(0, pageGoodsIds.length() - 1);
        String content = "id=" + recommendId + ",goodsIds=" + substring10 + ",pageNum=" + (viewPagerIndex + 1) + ",goodsId=" + goodsId;
        // Only pages 0, 1 and 2 are sent, each gated by its own flag on the presenter, so every
        // view sharing that presenter sees the same state. A flag is cleared only on a successful
        // response, so a failed call leaves it set and the page is sent again the next time it is
        // selected; pages past the third build content but send nothing.
        if (viewPagerIndex == 0) {
            if (shopProductPresenter.isOneTrue()) {
                shopProductPresenter.loadLogContent(content, "10", response -> {
                    if(response.isSuccess()){
                        shopProductPresenter.setOneTrue(false);
                    }
                }, throwable -> {
                    Log.d("TAG", "", throwable);
                });
            }
        }

        if (viewPagerIndex == 1) {
            if (shopProductPresenter.isTwoTrue()) {
                shopProductPresenter.loadLogContent(content, "10", response -> {
                    if(response.isSuccess()){
                        shopProductPresenter.setTwoTrue(false);
                    }
                }, throwable -> {
                    Log.d("TAG", "", throwable);
                });
            }
        }
        if (viewPagerIndex == 2) {
            if (shopProductPresenter.isThreeTrue()) {
                shopProductPresenter.loadLogContent(content, "10", response -> {
                    if(response.isSuccess()){
                        shopProductPresenter.setThreeTrue(false);
                    }
                }, throwable -> {
                    Log.d("TAG", "", throwable);
                });
            }
        }
    }
}
