/*
 * Shows one row per attribute type, each with a heading and a group of tappable text labels built
 * in code on every bind. The chosen label's name and id are kept in two static maps keyed by type,
 * so every adapter instance and every later screen share them. A tap restyles the labels of its
 * row, records the choice in both maps, and sends message what=1 to the handler once both maps
 * hold as many entries as there are rows. Binding restyles a row's previously chosen label and
 * sends the same message for each match.
 */
package com.solverel.ui.productdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.AttributeEntity;
import com.solverel.ui.productdetail.view.SKUViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * Each row map must hold a String under "type" and an ArrayList of AttributeEntity under
     * "lable", and the casts fail otherwise.
     */
    private ArrayList<HashMap<String, Object>> mList;
    private Context mContext;
    /**
     * Shared scratch field: bind sets it to the bound row's labels and a click sets it to the
     * clicked type's labels, so it only reflects the most recent of the two.
     */
    private ArrayList<AttributeEntity> lables;
    private Drawable drawableNormal;
    private Handler mhandler;


    /**
     * Both maps are static, so entries written here outlive this adapter and are seen by every
     * instance.
     */
    public static HashMap<String, String> selectProName = new HashMap<>();
    public static HashMap<String, String> selectProId = new HashMap<>();

    public HashMap<String, String> getSelectProName() {
        return selectProName;
    }

    public void setSelectProName(HashMap<String, String> selectPro) {
        // Assigns the static field through this, which replaces the map for all instances, not
        // just this one.
        this.selectProName = selectPro;
    }

    public HashMap<String, String> getSelectProId() {
        return selectProId;
    }

    public void setSelectProId(HashMap<String, String> selectProId) {
        this.selectProId = selectProId;
    }

    public ProductAdapter(Context context, ArrayList<HashMap<String, Object>> list, Handler handler) {
        mContext = context;
        mList = list;
        mhandler = handler;
        drawableNormal = mContext.getResources().getDrawable(R.mipmap.pd_default);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attribute, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String type = (String) mList.get(position).get("type");
        holder.tvPropName.setText(type);
        lables = (ArrayList<AttributeEntity>) mList.get(position).get("lable");
        // Labels are rebuilt on every bind, since a recycled holder may still hold another row's
        // labels.
        holder.vgPropContents.removeAllViews();
        // Always true right after removeAllViews, so the labels are always rebuilt.
        if(holder.vgPropContents.getChildCount()==0){

            TextView[] labs = new TextView[lables.size()];
            // One LayoutParams object is shared by every label in the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5,5,5,0);
            for(int i=0;i<lables.size();i++){
                TextView textview = new TextView(mContext);
                textview.setGravity(Gravity.CENTER);
                textview.setPadding(25, 15, 25, 15);

                textview.setTextColor(Color.parseColor("#000000"));
                labs[i] = textview;

                labs[i].setBackgroundResource(R.mipmap.pd_default);
                labs[i].setText(lables.get(i).getName());
                // This index tag is replaced in the next loop; clicks rely only on the array tag.
                labs[i].setTag(i);
                textview.setLayoutParams(layoutParams);
                holder.vgPropContents.addView(labs[i]);
            }
            // Every label in the row gets the same array as its tag, so a click on one label can
            // reach and reset its siblings.
            for(int i=0;i<labs.length;i++){
                labs[i].setTag(labs);
                labs[i].setOnClickListener(new LableClickListener(type));
            }

        }

        // Reselection matches by label text, not id. For example, if "size" was chosen as "M", the
        // label whose text is "M" is highlighted and a message is sent. Each bind of that row
        // sends it again.
        if(selectProName.get(type)!=null){
            for(int i=0;i<holder.vgPropContents.getChildCount();i++){
                TextView child_v = (TextView) holder.vgPropContents.getChildAt(i);
                if(selectProName.get(type).equals(child_v.getText().toString())){
                    child_v.setBackgroundResource(R.mipmap.pd_pick);
                    child_v.setTextColor(Color.parseColor("#FFFFFF"));

                    Message msg = new Message();
                    msg.what = 1;
                    mhandler.sendMessage(msg);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class LableClickListener implements View.OnClickListener {
        private String type;
        public LableClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            TextView[] de_views = (TextView[]) view.getTag();
            TextView textview = (TextView)view;
            for(int i=0;i<de_views.length;i++){
                // TextView does not override equals, so this finds the tapped view by identity
                // within its row.
                if(textview.equals(de_views[i])){
                    de_views[i].setBackgroundResource(R.mipmap.pd_pick); //pd_pick
                    de_views[i].setTextColor(Color.parseColor("#FFFFFF"));
                    selectProName.put(type,de_views[i].getText().toString());
                    // Searches this type's row for a label with the tapped name. The last match
                    // wins, and its id is stored under this row's type.
                    for(int k=0;k<mList.size();k++){
                        if(!type.equals(mList.get(k).get("type"))) continue;
                        lables = (ArrayList<AttributeEntity>) mList.get(k).get("lable");
                        for(int j=0;j<lables.size();j++){
                            if(de_views[i].getText().toString().equals(lables.get(j).getName())){
                                String id = lables.get(j).getId();
                                selectProId.put(type,id);
                            }
                        }
                    }

                    // Because the maps are keyed by type, tapping again in a row that already has
                    // a choice does not grow them. For example, with rows "color" and "size", the
                    // message is sent on the tap that fills the second key and on every tap after
                    // that.
                    if(selectProName.size() == mList.size() && selectProId.size() ==mList.size()){
                        Message msg = new Message();
                        msg.what = 1;
                        mhandler.sendMessage(msg);
                    }


                }else{
                    // Every other label in the row goes back to the default look, so at most one
                    // label per row looks selected.
                    de_views[i].setBackgroundResource(R.mipmap.pd_default);
                    de_views[i].setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    /**
     * ButterKnife fills both fields from the row view when the holder is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_property_name)
        TextView tvPropName;
        @BindView(R.id.myviewgroup)
        SKUViewGroup vgPropContents;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
