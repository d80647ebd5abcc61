/*
 * Supplies the rows of a list of title and detail text pairs. The owning screen fills the backing
 * list through getDetails and then sets the adapter. Each row shows one entry's title and detail.
 * getItem and getItemId return fixed placeholders, so rows are reached only by position.
 */
package com.solverel.ui.homepage.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.common.entity.responses.user.SignEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页面 鼓励语adapter
 */

public class SignEncourageAdapter extends BaseAdapter {
    private Context mContext;
    private List<SignEntity.DetailsBean> details = new ArrayList<>();
    private TextView tv_title_one;
    private TextView tv_title_two;

    public SignEncourageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the backing list itself, so callers clear and refill it in place, and getCount
     * follows its size.
     */
    public List<SignEntity.DetailsBean> getDetails() {
        return details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and the passed convertView is not reused. The two
        // TextView fields hold only the last row built.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_ruler, null);
        tv_title_one = convertView.findViewById(R.id.tv_title_one);
        tv_title_two = convertView.findViewById(R.id.tv_title_two);

        tv_title_one.setText(details.get(position).getTitle());
        tv_title_two.setText(details.get(position).getDetail());
        return convertView;
    }
}
