/*
 * Shows logistics-point search results in a RecyclerView, one row per ListBean with its name.
 * Tapping a row hands that entry's value to the OnSelectListener from MyTransportSearchActivity.
 * Data arrives through setList, and each holder wires its views through ButterKnife.
 */
package com.solverel.ui.submit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.SearchTransport;
import com.solverel.ui.submit.activity.MyTransportSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 物流点
 */
public class TransportSearchAdpater extends RecyclerView.Adapter<TransportSearchAdpater.MyHolder> {

    public List<SearchTransport.ListBean> list = new ArrayList<>();
    private Context activity;
    private MyTransportSearchActivity.OnSelectListener listener;

    public TransportSearchAdpater(Context activity, MyTransportSearchActivity.OnSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for the rows to
     * refresh.
     */
    public void setList(List<SearchTransport.ListBean> list) {
        this.list = list;
    }

    @Override
    public TransportSearchAdpater.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transport_searchs, viewGroup, false);
        // Resets the row to full width and content height, whatever params the layout's root
        // declares.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TransportSearchAdpater.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(TransportSearchAdpater.MyHolder holder, int i) {
        holder.textName.setText(list.get(i).getName());
        holder.linBtn.setOnClickListener(view -> listener.onSelect(list.get(i).getValue()));

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setList accepts.
        return list != null ? list.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.lin_btn)
        LinearLayout linBtn;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills textName and linBtn through TransportSearchAdpater$MyHolder_ViewBinding, so
            // the transport_searchs layout must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
