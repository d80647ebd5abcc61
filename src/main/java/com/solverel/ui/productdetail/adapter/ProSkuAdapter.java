/*
 * Builds the SKU picker of the product details screen: one row per spec property, with one
 * button-like TextView per option. Selections live in two maps owned by ProductDetailsActivity2
 * and keyed by property name. getSelectProName holds the chosen option text, and getSelectSkuId
 * holds the chosen option id as a string. Binding redraws the buttons from those maps, and
 * LableClickListener toggles a selection and writes to the maps. Both post a ShopSkuCountEvent
 * with an empty string when a selection is applied or cleared.
 */
package com.solverel.ui.productdetail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.event.ShopSkuCountEvent;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.productdetail.view.SKUViewGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProSkuAdapter extends RecyclerView.Adapter<ProSkuAdapter.MyViewHolder> {
    /**
     * Serves both as the context for creating the option views and as the holder of the two
     * selection maps.
     */
    public ProductDetailsActivity2 activity2;
    List<ShopProDuctBean.ResultBean.StandardcfgBean.SpecBean> list;



    public ProSkuAdapter(ProductDetailsActivity2 activity2, List<ShopProDuctBean.ResultBean.StandardcfgBean.SpecBean> list) {
        this.activity2 = activity2;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity2).inflate(R.layout.item_attribute, null, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The divider is hidden after the last row only: with three properties, rows 0 and 1 show
        // it and row 2 does not.
        if (position == list.size() - 1) {
            holder.textShopLin.setVisibility(View.GONE);
        } else {
            holder.textShopLin.setVisibility(View.VISIBLE);
        }
        holder.tvPropertyName.setText(list.get(position).getName());
        final TextView[] btn;

        btn = new TextView[list.get(position).getList().size()];

        LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnparams.setMargins(20, 20, 20, 0);
        // A recycled row still holds the buttons of the property it showed before, so they are
        // removed before the rebuild.
        holder.myviewgroup.removeAllViews();
        // Each option starts unselected, with black text on shopsku_btnf. Margins and padding are
        // given in raw pixels, not dp.
        for (int i = 0; i < list.get(position).getList().size(); i++) {
            TextView textView = new TextView(activity2);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(32, 20, 32, 20);
            textView.setTextColor(Color.parseColor("#000000"));
            btn[i] = textView;
            btn[i].setBackgroundResource(R.drawable.shopsku_btnf);
            btn[i].setText(list.get(position).getList().get(i).getName());
            // This integer tag does not last: the next loop overwrites it with the button array.
            btn[i].setTag(i);
            textView.setLayoutParams(btnparams);
            holder.myviewgroup.addView(btn[i]);
        }
        for (int i = 0; i < btn.length; i++) {
            // Every button of the row gets the whole array as its tag, which the click listener
            // uses to reach its siblings. Button i matches option i of the list passed to the
            // listener.
            btn[i].setTag(btn);
            btn[i].setOnClickListener(new LableClickListener(list.get(position).getName(), list.get(position).getList()));

        }


        // A property with exactly one option is selected on every bind and stored in both maps.
        // For example, a single "Red" option puts name→"Red" in one map and name→that option's id
        // in the other.
        if (btn.length == 1) {
            btn[0].setBackgroundResource(R.drawable.shopsku_btn);
            btn[0].setTextColor(Color.parseColor("#FFFFFF"));
            activity2.getSelectProName().put(list.get(position).getName(), btn[0].getText().toString());

            //获取skuid
            activity2.getSelectSkuId().put(list.get(position).getName(), list.get(position).getList().get(0).getId() + "");
        }

        // Restores a stored selection by styling the button whose text equals the stored option
        // text, and posts an event for each match. Matching is by displayed text, not by id.
        if (activity2.getSelectProName().get(list.get(position).getName())!=null){
            for (int i = 0; i < holder.myviewgroup.getChildCount(); i++) {
                TextView textView = (TextView) holder.myviewgroup.getChildAt(i);

                if (activity2.getSelectProName().get(list.get(position).getName()).equals(textView.getText().toString())){
                    textView.setBackgroundResource(R.drawable.shopsku_btn);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    EventBus.getDefault().post(new ShopSkuCountEvent(""));
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_property_name)
        TextView tvPropertyName;
        @BindView(R.id.myviewgroup)
        SKUViewGroup myviewgroup;
        @BindView(R.id.textShop_lin)
        View textShopLin;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Click handler for one property's options. type is the property name used as the map key, and
     * list holds the options in the same order as the buttons.
     */
    class LableClickListener implements View.OnClickListener {
        private String type;

        List<ShopProDuctBean.ResultBean.StandardcfgBean.SpecBean.ListBean> list;

        public LableClickListener(String type, List<ShopProDuctBean.ResultBean.StandardcfgBean.SpecBean.ListBean> list) {
            this.type = type;
            this.list = list;

        }

        @Override
        public void onClick(View v) {
            // The tag holds the row's button array, set during bind.
            TextView[] tv = (TextView[]) v.getTag();
            TextView tv1 = (TextView) v;
            // Walks every button of the row: the tapped one is toggled and all others are reset,
            // so at most one option per property looks selected.
            for (int i = 0; i < tv.length; i++) {
                if (tv1.equals(tv[i])) {

                    if (!TextUtils.isEmpty(activity2.getSelectProName().get(type))) {

                        // Selection state is read from the text color: white means the tapped
                        // button is the current choice, so the tap clears both map entries for the
                        // property.
                        if (tv[i].getCurrentTextColor() == Color.parseColor("#FFFFFF")) {
                            tv[i].setBackgroundResource(R.drawable.shopsku_btnf);
                            tv[i].setTextColor(Color.parseColor("#000000"));
                            activity2.getSelectProName().remove(type);
                            activity2.getSelectSkuId().remove(type);
                            EventBus.getDefault().post(new ShopSkuCountEvent(""));
                        } else {
                            // Another option of this property was selected, so the tapped one
                            // replaces it in both maps.
                            tv[i].setBackgroundResource(R.drawable.shopsku_btn);
                            tv[i].setTextColor(Color.parseColor("#FFFFFF"));
                            activity2.getSelectProName().put(type, tv[i].getText().toString());
                            //获取skuid
                            activity2.getSelectSkuId().put(type, list.get(i).getId() + "");

                            EventBus.getDefault().post(new ShopSkuCountEvent(""));
                        }
                    } else {
                        // The property has no stored choice yet, so the tapped button becomes the
                        // selection with its text and id.
                        tv[i].setBackgroundResource(R.drawable.shopsku_btn);
                        tv[i].setTextColor(Color.parseColor("#FFFFFF"));
                        activity2.getSelectProName().put(type, tv[i].getText().toString());
                        //获取skuid
                        activity2.getSelectSkuId().put(type, list.get(i).getId() + "");

                        EventBus.getDefault().post(new ShopSkuCountEvent(""));
                    }



                } else {
                    // Every button other than the tapped one gets the unselected style back.
                    tv[i].setBackgroundResource(R.drawable.shopsku_btnf);
                    tv[i].setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }
}
