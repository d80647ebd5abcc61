/*
 * Epoxy model for the version row. buildView makes a centred grey 12sp TextView with vertical
 * padding. On each bind, the model reads the installed version name from PackageManager and shows
 * it after the 当前版本 V prefix. getSpanSize returns the full span count, so the row takes the grid's
 * whole width.
 */
package com.solverel.ui.mine.mypage.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithView;

/**
 * Last row of the "My" page: the app's version, across the whole grid.
 */
public class MyFootModel extends EpoxyModelWithView<TextView> {

    /**
     * Kept for the package lookup in bind; buildView uses the parent's context instead.
     */
    private final Context context;

    public MyFootModel(Context context) {
        this.context = context;
    }

    @Override
    protected TextView buildView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 20dp converted to pixels; e.g. a density of 3.0 gives 60px, applied to top and bottom.
        int padding = Math.round(20 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(0xFF999999);
        return view;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        // Stays empty if the lookup throws, and the text then reads 当前版本 V with no number.
        String version = "";
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        view.setText("当前版本 V" + version);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
