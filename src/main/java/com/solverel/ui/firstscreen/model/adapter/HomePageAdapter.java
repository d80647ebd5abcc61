/*
 * Builds the home screen's Epoxy model list from HomePageBean sections. Each recognised section
 * type code becomes one full-width model that creates its own custom view and gives it the bean on
 * bind. setDate appends the section models, addGoods appends product item models after them, and
 * clear empties the list. The adapter's models list is the only shared state, so callers clear
 * before reloading. Every holder is a non-static inner class that uses the adapter's Context to
 * create its view in buildView.
 */
package com.solverel.ui.firstscreen.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModelWithView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.entity.responses.index.bean.RecommendGoodBean;
import com.solverel.common.entity.responses.index.bean.WeekendGoodsItem;
import com.solverel.ui.firstscreen.model.BannerIconModel;
import com.solverel.ui.firstscreen.model.BannerModel;
import com.solverel.ui.firstscreen.model.HeadLineModel;
import com.solverel.ui.firstscreen.model.HomeIconsModel;
import com.solverel.ui.firstscreen.model.ImageIconModel;
import com.solverel.ui.firstscreen.model.LineModel;
import com.solverel.ui.firstscreen.model.ShopGridModel;
import com.solverel.ui.firstscreen.model.SpecialActivityView;
import com.solverel.ui.firstscreen.model.TitleModel;
import com.solverel.ui.firstscreen.model.WeekendProductRecyclerView;
import com.solverel.ui.firstscreen.model.WeekendProductsModel;
import com.solverel.ui.firstscreen.model.WeekendProductsVerticalModel;
import com.solverel.ui.homepage.subject.model.GoodsItemModel;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends EpoxyAdapter {

    /**
     * Context passed to every section view created in the inner holders' buildView methods; it is
     * held for the adapter's lifetime.
     */
    Context context;
    /**
     * Read only when addGoods creates a GoodsItemModel, so it must be set before addGoods runs;
     * models made earlier keep whatever listener was set at that time.
     */
    private View.OnClickListener loginSeePriceEventListener;

    public void setLoginSeePriceEventListener(View.OnClickListener loginSeePriceEventListener) {
        this.loginSeePriceEventListener = loginSeePriceEventListener;
    }

    public HomePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Walks the sections in order and appends one model for each section whose type matches a
     * known code; any other type adds nothing. It appends without clearing, so call clear() first
     * when replacing the page. Example: types "10", "50" with direct "1", and "999" give a
     * BannerModelViewHolder, then a WeekendProductsVerticalModelViewHolder, and the "999" entry is
     * dropped.
     */
    public void setDate(List<HomePageBean> values){
        for (int i = 0; i < values.size(); i++) {
            if(values.get(i).getType().equals("10")){
                models.add(new BannerModelViewHolder(values.get(i)));
            }else if(values.get(i).getType().equals("20")){
                models.add(new TitleModelViewHolder(values.get(i)));
            }else if(values.get(i).getType().equals("30")){
                models.add(new HomeIconsModelViewHolder(values.get(i)));
            }else if(values.get(i).getType().equals("40")){
                models.add(new SpecialActivityViewViewHolder(values.get(i)));
            }else if (values.get(i).getType().equals("50")){
                // Type "50" chooses its layout by direct: "1" selects the vertical model, and any
                // other value selects the horizontal WeekendProductsModel.
                if(values.get(i).getDirect().equals("1")){
                    models.add(new WeekendProductsVerticalModelViewHolder(values.get(i)));
                } else {
                    models.add(new WeekendProductsModelViewHolder(values.get(i)));
                }
            }else if(values.get(i).getType().equals("60")){
                // Type "60" passes the raw values string separately so that its holder parses it
                // once, at construction, rather than on every bind.
                models.add(new WeekendProductsModelV2ViewHolder(values.get(i).getValues(), values.get(i)));
            }else if (values.get(i).getType().equals("70")){
                models.add(new HeadLineModelViewHolder(values.get(i)));
            }else if (values.get(i).getType().equals("80")){
                models.add(new BannerIconModelViewHolder(values.get(i)));
            }else if (values.get(i).getType().equals("90")){
                models.add(new LineModelViewHolder(values.get(i)));
            }else if (values.get(i).getType().equals("100")){
                models.add(new ImageIconModelViewHolder(values.get(i)));
            }else if (values.get(i).getType().equals("1000")){
                models.add(new SubjectListsModelViewHolder(values.get(i)));
            }
        }
    }

    /**
     * Counts every model, sections and goods alike, not only the beans passed to setDate.
     */
    public int getDataSize(){
        return models.size();
    }

    /**
     * Appends one GoodsItemModel per product after any sections already present; each
     * RecommendGoodBean is used as a GoodBean.
     */
    public void addGoods(List<RecommendGoodBean> goodBeans){
        for(GoodBean bean : goodBeans){
            GoodsItemModel model = new GoodsItemModel(bean);
            model.sceneId = "";
            // Copies the listener that is set at this moment into the model; a later setter call
            // does not reach it.
            model.setLoginSeePriceEventListener(loginSeePriceEventListener);
            models.add(model);
        }
    }

    /**
     * Removes the section models and the goods models together.
     */
    public void clear(){
        models.clear();
    }


    //Banner菜单
    public class BannerModelViewHolder extends EpoxyModelWithView<BannerModel> {
        /**
         * Section bean whose values string holds a JSON array of banners; it is parsed again on
         * every bind.
         */
        HomePageBean values;
        public BannerModelViewHolder(HomePageBean values) {
            this.values = values;
        }

        @Override
        protected BannerModel buildView(ViewGroup parent) {
            return new BannerModel(context);
        }

        @Override
        public void bind(BannerModel view) {
            super.bind(view);
            try {
                // Malformed JSON throws into the catch below, so the view keeps whatever it showed
                // before.
                List<BannerBean> list = new Gson().fromJson(this.values.getValues(), new TypeToken<List<BannerBean>>() {}.getType());
                // A parsed list that is null or empty returns before clear(), leaving the view's
                // earlier banners in place.
                if (list == null || list.size() <= 0 || this.values == null) {
                    return;
                }
                // Cleared first because a recycled view can still hold the banners from an earlier
                // bind; without this, images would pile up across binds.
                view.clear();
                // The full list and the section's ids go to the view first, then each banner's
                // main picture is added in list order.
                view.setBanners(list,this.values.getIndexId(),this.values.getModelId());
                for (BannerBean bean:list) {
                    view.addBanner(bean.getMainpic());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returning the whole span makes the banner fill a full row in a grid layout; every
         * section holder below does the same, so sections never share a row.
         */
        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //分类
    public class HomeIconsModelViewHolder extends EpoxyModelWithView<HomeIconsModel> {
        /**
         * The whole section bean is kept as given and handed to the view on each bind.
         */
        HomePageBean itemView;
        public HomeIconsModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected HomeIconsModel buildView(ViewGroup parent) {
            return new HomeIconsModel(context);
        }

        @Override
        public void bind(HomeIconsModel view) {
            super.bind(view);
            // The view reads everything it needs from the bean itself.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //标题
    public class TitleModelViewHolder extends EpoxyModelWithView<TitleModel> {
        HomePageBean itemView;
        public TitleModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected TitleModel buildView(ViewGroup parent) {
            return new TitleModel(context);
        }

        @Override
        public void bind(TitleModel view) {
            super.bind(view);
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //週周末主打1
    public class SpecialActivityViewViewHolder extends EpoxyModelWithView<SpecialActivityView> {
        HomePageBean itemView;
        public SpecialActivityViewViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected SpecialActivityView buildView(ViewGroup parent) {
            return new SpecialActivityView(context);
        }

        @Override
        public void bind(SpecialActivityView view) {
            super.bind(view);
            // This view takes the bean through setListData instead of setDate.
            view.setListData(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //周末主打2
    public class WeekendProductsModelViewHolder extends EpoxyModelWithView<WeekendProductsModel> {
        HomePageBean itemView;
        public WeekendProductsModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected WeekendProductsModel buildView(ViewGroup parent) {
            return new WeekendProductsModel(context);
        }

        @Override
        public void bind(WeekendProductsModel view) {
            super.bind(view);
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //周末主打3
    public class WeekendProductsVerticalModelViewHolder extends EpoxyModelWithView<WeekendProductsVerticalModel> {
        HomePageBean itemView;
        public WeekendProductsVerticalModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected WeekendProductsVerticalModel buildView(ViewGroup parent) {
            return new WeekendProductsVerticalModel(context);
        }

        @Override
        public void bind(WeekendProductsVerticalModel view) {
            super.bind(view);
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //周末主打4
    public class WeekendProductsModelV2ViewHolder extends EpoxyModelWithView<WeekendProductRecyclerView> {

        /**
         * Parsed item list shared with the view; the callback passed in bind can replace it.
         */
        List<WeekendGoodsItem> values = new ArrayList<>();
        HomePageBean itemView;
        public WeekendProductsModelV2ViewHolder(String values, HomePageBean itemView) {
            this.itemView = itemView;
            // Parsed once here, so later binds reuse this list, or the one the view hands back,
            // instead of parsing the string again.
            this.values = new Gson().fromJson(values, new TypeToken<List<WeekendGoodsItem>>() {}.getType());
        }

        @Override
        protected WeekendProductRecyclerView buildView(ViewGroup parent) {
            return new WeekendProductRecyclerView(context);
        }

        @Override
        public void bind(WeekendProductRecyclerView view) {
            super.bind(view);
            // The third argument lets the view hand back an updated list. Storing it means a later
            // bind of a recycled view shows the updated items rather than the first parse.
            view.setData(values,itemView,l -> this.values = l);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //头条
    public class HeadLineModelViewHolder extends EpoxyModelWithView<HeadLineModel> {
        HomePageBean itemView;
        public HeadLineModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected HeadLineModel buildView(ViewGroup parent) {
            return new HeadLineModel(context);
        }

        @Override
        public void bind(HeadLineModel view) {
            super.bind(view);
            // The headline view receives the whole bean, as the other section views do.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //AD
    public class BannerIconModelViewHolder extends EpoxyModelWithView<BannerIconModel> {
        HomePageBean itemView;
        public BannerIconModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected BannerIconModel buildView(ViewGroup parent) {
            return new BannerIconModel(context);
        }

        @Override
        public void bind(BannerIconModel view) {
            super.bind(view);
            // Same pattern as the other holders: the view is built from the adapter's Context and
            // filled from the bean on bind.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //線
    public class LineModelViewHolder extends EpoxyModelWithView<LineModel> {
        HomePageBean itemView;
        public LineModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected LineModel buildView(ViewGroup parent) {
            return new LineModel(context);
        }

        @Override
        public void bind(LineModel view) {
            super.bind(view);
            // Even this separator section gets the bean, so the view can read its settings from
            // it.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }
    //圖
    public class ImageIconModelViewHolder extends EpoxyModelWithView<ImageIconModel> {
        HomePageBean itemView;
        public ImageIconModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected ImageIconModel buildView(ViewGroup parent) {
            return new ImageIconModel(context);
        }

        @Override
        public void bind(ImageIconModel view) {
            super.bind(view);
            // The image section's view gets the whole bean on each bind.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return  totalSpanCount;
        }
    }

    //产品合集
    public class SubjectListsModelViewHolder extends EpoxyModelWithView<ShopGridModel> {
        HomePageBean itemView;
        public SubjectListsModelViewHolder(HomePageBean values) {
            this.itemView = values;
        }

        @Override
        protected ShopGridModel buildView(ViewGroup parent) {
            return new ShopGridModel(context);
        }

        @Override
        public void bind(ShopGridModel view) {
            super.bind(view);
            // Type "1000" sections arrive here; the grid view receives the whole bean and reads
            // its own items from it.
            view.setDate(itemView);
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            // Full span keeps the grid section on a row of its own.
            return  totalSpanCount;
        }
    }
}
