/*
 * A RecyclerView adapter with one row per product being reviewed. Each row shows the product image
 * and name, a star bar, a comment box and a nested photo grid. Every edit to the text, the stars
 * or the rating is written straight back into that row's PublishEvaluationBean, so the list itself
 * holds the review to submit. Photo taps in a row go to the registered
 * ItemPublishEvaluationAdapter with the row index and the photo index.
 */
package com.solverel.ui.order.evaluation;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.PublishEvaluationBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.CustomRatingBar;

import java.util.List;

/**
 * 商品评论
 */
public class PublishEvaluationAdapter extends RecyclerView.Adapter {
    List<PublishEvaluationBean> goodsOrderGoodss;
    private Context mContext;
    public PublishEvaluationAdapter.ItemPublishEvaluationAdapter itemPublishEvaluationAdapter;
    /**
     * Each product can take at most three photos, the limit given to every nested photo adapter.
     */
    private int maxImgCount = 3;
    public static final int REQUEST_CODE_PREVIEW = 101;


    public PublishEvaluationAdapter(Context context, List<PublishEvaluationBean> list) {
        this.mContext = context;
        this.goodsOrderGoodss = list;
    }

    /**
     * Only the list reference is swapped; rows redraw when the caller notifies the adapter.
     */
    public void setDate(List<PublishEvaluationBean> list) {
        this.goodsOrderGoodss = list;
    }

    /**
     * The callback must be set before any photo tile is tapped, because initWidget calls it
     * without checking for null.
     */
    public void OnItemPublishEvaluationAdapter(PublishEvaluationAdapter.ItemPublishEvaluationAdapter itemPublishEvaluationAdapter) {
        this.itemPublishEvaluationAdapter = itemPublishEvaluationAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_evaluation, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        ViewHolder viewHolder = (ViewHolder) mholder;
        /***
         *
         *商品
         ***/
        ImageUtil.displayImage(goodsOrderGoodss.get(position).getPath(), viewHolder.imageView);
        viewHolder.tvGoodsName.setText(goodsOrderGoodss.get(position).getGoodsName());
        //评论
        if (viewHolder.editInput.getTag() instanceof TextWatcher) {
            viewHolder.editInput.removeTextChangedListener((TextWatcher) viewHolder.editInput.getTag());
        }
        viewHolder.editInput.setText(goodsOrderGoodss.get(position).getEditInput());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed when it is stored, so a comment of only spaces is stored as
                // an empty string.
                goodsOrderGoodss.get(position).setEditInput(viewHolder.editInput.getText().toString().trim());
            }
        };
        viewHolder.editInput.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this holder can find and remove it.
        viewHolder.editInput.setTag(watcher);
        // The bar shows the product's own stars, also when it comes recycled from another row; a
        // product not yet rated starts with all five lit. The bean is then seeded with the bar's
        // step, so a product the user never rates still carries a star value.
        String star = goodsOrderGoodss.get(position).getGoodsStar();
        // A non-empty star string has to be numeric, or Integer.parseInt throws.
        viewHolder.goodsStart.setStarStep(TextUtils.isEmpty(star) ? CustomRatingBar.STAR_COUNT : Integer.parseInt(star));
        goodsOrderGoodss.get(position).setGoodsStar(((int) viewHolder.goodsStart.getStarStep()) + "");

        viewHolder.goodsStart.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The value is read from the bar's step, not from RatingCount, and cut to an int
                // string; for example, a step of 4.0 is stored as "4".
                goodsOrderGoodss.get(position).setGoodsStar(((int) viewHolder.goodsStart.getStarStep()) + "");
            }
        });
        initWidget(viewHolder, position);
    }

    private void initWidget(PublishEvaluationAdapter.ViewHolder holder, int positions) {
        // A new photo adapter is built on every bind from the bean's image list, which the photo
        // adapter copies.
        EvaluationSelectPhotoAdapter adapter = new EvaluationSelectPhotoAdapter(mContext, goodsOrderGoodss.get(positions).getSelImageList(), maxImgCount);
        adapter.setOnItemClickListener(new EvaluationSelectPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // positions is the product row; position is the photo index, or -1 when the add
                // tile was tapped.
                itemPublishEvaluationAdapter.ItemPosition(positions, position);
            }
        });
        // Three columns match the one-third-screen-width cells of the photo adapter.
        holder.photoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.photoRecyclerView.setHasFixedSize(true);
        holder.photoRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return goodsOrderGoodss.size();
    }

    public interface ItemPublishEvaluationAdapter {
        void ItemPosition(int positions, int position);
    }

    /**
     * Its fields are filled by the generated PublishEvaluationAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 商品
         */

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.goodsStart)
        CustomRatingBar goodsStart;
        @BindView(R.id.edit_input)
        EditText editInput;
        @BindView(R.id.recyclerView)
        RecyclerView photoRecyclerView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
