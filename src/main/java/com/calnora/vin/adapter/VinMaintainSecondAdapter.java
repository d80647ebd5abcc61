/*
 * Shows second-level maintenance content as one flat list that mixes section titles and detail
 * rows. isFristTitle on each MaintainListModel decides the kind. Title rows reuse the brand letter
 * header layout, and detail rows reuse the layout of VinMaintainDetailsAdapter.
 */
package com.calnora.vin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnora.vin.R;
import com.calnora.vin.entity.MaintainListModel;
import com.calnora.vin.listener.ItemClickListener;

import java.util.List;

/**
 * 页面  保养  里面的2级分类
 */

public class VinMaintainSecondAdapter extends VinRvAdapter<MaintainListModel> {


    public VinMaintainSecondAdapter(Context mContext, List<MaintainListModel> data, ItemClickListener listener) {
        super(mContext, data, listener);
    }


    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new VinMaintainSecondAdapter.CityHolder(view, viewType, this.listener);

    }

    @Override
    public int getItemViewType(int position) {
        // true gives type 0, a title row; false gives type 1, a title plus content row.
        return list.get(position).isFristTitle() ? 0 : 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0)//type 标题
            return R.layout.item_vin_maintain_second_header_level;
        else//type 内容
            return R.layout.item_vin_details_list;
    }

    private class CityHolder extends RvHolder<MaintainListModel> {
        private TextView city;
        private TextView tv_content;
        private TextView tv_title;


        /**
         * Switches on the row's type, which matches the type this holder was built for, so only
         * the TextViews looked up in the constructor are written.
         */
        @Override
        public void bindHolder(MaintainListModel data, int position) {
            switch (VinMaintainSecondAdapter.this.getItemViewType(position)) {
                case 0:
                    tv_title.setText(data.getTitle());
                    break;
                case 1:
                    tv_title.setText(data.getTitle());
                    tv_content.setText(data.getContent());
                    break;
            }

        }

        public CityHolder(View itemView, int type, ItemClickListener listener) {
            super(itemView, type, listener);
            // Type 0 looks up only tv_title, so tv_content stays null for title rows.
            switch (type) {
                case 0:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_content = itemView.findViewById(R.id.tv_content);
                    break;


            }


        }

    }
}
