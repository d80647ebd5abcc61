package com.calnora.vin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calnora.vin.R;
import com.calnora.vin.adapter.VinApplyCarAdapter;
import com.calnora.vin.entity.VinApplyCarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the car models an OE part fits. The host Activity is dimmed to half alpha
 * while it is shown. context must be an Activity.
 */
public class ApplyCarTypeWindow extends PopupWindow {

    private final Context context;
    private final VinApplyCarAdapter adapter;

    public ApplyCarTypeWindow(Context context, List<VinApplyCarModel.ListBean> list) {
        super();
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_apply_car_type, null);
        setContentView(contentView);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter refills its own list, so later results never change the caller's.
        adapter = new VinApplyCarAdapter(context, new ArrayList<>(list));
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background: a tap outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MyPopupWindow_anim_style);
    }

    /**
     * Replaces the listed car models.
     */
    public void addAll(List<VinApplyCarModel.ListBean> list) {
        adapter.setData(list);
    }

    /**
     * Shows it at the bottom of the Activity's content, moved by x and y pixels.
     */
    public void showData(Context context, float x, float y) {
        showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0),
                Gravity.BOTTOM, (int) x, (int) y);
        setWindowAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
