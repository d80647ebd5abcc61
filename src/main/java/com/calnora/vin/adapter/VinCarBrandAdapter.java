/*
 * Lists car brands in one RecyclerView with row kinds taken from each item's getItemType: 0 is a
 * letter header, 1 is a brand cell with name and icon, and 2 is a header holding a four-column
 * grid of hot brands. That grid gets its own VinCarBrandHeaderAdapter built from listHot and
 * isSolverel. getArraySortLetters and getPositionForSection supply letters and the matching row
 * for an index bar. Tapping a brand cell reports to the Onitemclicklistener set through
 * setOnitemclicklistener.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnora.vin.R;
import com.calnora.vin.entity.VinCarbrandModel;
import com.calnora.vin.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 汽车品牌适配器
 */

public class VinCarBrandAdapter extends VinRvAdapter<VinCarbrandModel> {
    private List<VinCarbrandModel> listHot=new ArrayList<>();
    /**
     * Passed unchanged to each VinCarBrandHeaderAdapter created for the hot-brand row.
     */
    private boolean isSolverel;

    /**
     * isSolverel is only handed on to the hot-brand header adapter, which puts it into the intent it
     * starts.
     */
    public VinCarBrandAdapter(Context context, boolean isSolverel,List<VinCarbrandModel> list, List<VinCarbrandModel> listHot, ItemClickListener listener) {
        super(context, list, listener);
        this.listHot=listHot;
        this.isSolverel=isSolverel;
    }

    private Onitemclicklistener onitemclicklistener;

    public void setOnitemclicklistener(Onitemclicklistener onitemclicklistener) {
        this.onitemclicklistener = onitemclicklistener;
    }

    public interface Onitemclicklistener {
        void click(int pos, VinCarbrandModel item);
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new MyViewHolder(view, viewType, this.listener);
    }
    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own getItemType value, so the model decides which layout and
        // which holder fields a row gets.
        return list.get(position).getItemType();
    }

    /**
     * Returns null for an empty list. Otherwise it holds one entry per type-0 row whose letter is
     * not "#", in list order and without removing duplicates. Example: rows of types [2, 0 "#", 1,
     * 0 "A", 1, 0 "B"] yield {"A", "B"}.
     */
    public String[] getArraySortLetters() {
        String[] sections = null;
        if (this.list.size() == 0) return null;
        LinkedList<String> mSectionList = new LinkedList<String>();
        for (int i = 0; i < this.list.size(); i++) {
            if (list.get(i).getItemType() == 0 && !("#".equals(list.get(i).getFirstLetter()))) {
                mSectionList.add(list.get(i).getFirstLetter());
            }
        }
        sections = mSectionList.toArray(new String[mSectionList.size()]);
        return sections;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(char section) {
        // Checks every row of any type, upper-casing the first character of getFirstLetter. For
        // rows "#", "a", "B" and section 'A' it returns 1; it returns -1 when no row matches.
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i).getFirstLetter().toUpperCase().charAt(0) == section)
                return i;
        }
        return -1;

    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 0 and 1 gets the hot-brand header layout.
        if (viewType == 0)//type 文字
            return R.layout.item_vin_maintain_second_header_level;
        else if (viewType==1)//type 图标
            return R.layout.item_select_car_brand;
        else//type header
            return R.layout.hearer_select_car_brand;
    }

    class MyViewHolder extends RvHolder<VinCarbrandModel> {
        private TextView tv_title;
        private TextView tv_pick_brand_item_title;
        private ImageView iv_pick_brand_item_avatar;
        private RecyclerView recyler_header;
        private RelativeLayout relat_content;

        @Override
        public void bindHolder(VinCarbrandModel data, int position) {
            switch (VinCarBrandAdapter.this.getItemViewType(position)) {
                case 0:
                    // The "#" header row shows the fixed hot-brands title instead of a letter.
                    if( "#".equals(list.get(position).getFirstLetter())){
                        tv_title.setText("热门品牌");
                    }else {
                        tv_title.setText(list.get(position).getFirstLetter());
                    }
                    break;
                case 1:
                    tv_pick_brand_item_title.setText(list.get(position).getCarBrand());
                    // The listener is set again on every bind, so it carries the position of the
                    // row currently bound to this holder.
                    relat_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onitemclicklistener != null) {
                                onitemclicklistener.click(position, list.get(position));
                            }
                        }
                    });
                    // The default brand icon is shown while the image loads.
                    Glide.with(tv_pick_brand_item_title.getContext()).load(list.get(position).getCarIcon()).placeholder(R.mipmap.icon_default_brand).into(iv_pick_brand_item_avatar);
                    break;
                case 2:
                    // A new layout manager and header adapter are created on every bind of this
                    // row; the header adapter holds the listHot reference itself, not a copy.
                    recyler_header.setLayoutManager(new GridLayoutManager(recyler_header.getContext(), 4));
                    final VinCarBrandHeaderAdapter carBrandHeaderAdapter = new VinCarBrandHeaderAdapter(recyler_header.getContext(), listHot,isSolverel);
                    recyler_header.setAdapter(carBrandHeaderAdapter);
                    // This callback has an empty body; taps in the grid are handled inside
                    // VinCarBrandHeaderAdapter, which starts the next screen itself.
                    carBrandHeaderAdapter.setOnitemclicklistener(new VinCarBrandHeaderAdapter.Onitemclicklistener() {
                        @Override
                        public void click(int pos, VinCarbrandModel item) {

                        }
                    });
                    break;
            }

        }

        public MyViewHolder(View itemView, int type, ItemClickListener listener) {
            super(itemView, type, listener);
            // Only the views for this holder's type are looked up and the rest stay null, so
            // bindHolder must switch on the same type the holder was created with.
            switch (type) {
                case 0:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tv_pick_brand_item_title = itemView.findViewById(R.id.tv_pick_brand_item_title);
                    iv_pick_brand_item_avatar = itemView.findViewById(R.id.iv_pick_brand_item_avatar);
                    relat_content=itemView.findViewById(R.id.relat_content);
                    break;
                case 2:
                    recyler_header = itemView.findViewById(R.id.recyler_header);
                    break;
            }
        }

    }

}
