/*
 * Shows a bottom popup with a wheel picker over a list of mileage models and reports the chosen
 * position. The constructor inflates the layout, wires the confirm and cancel buttons, colours the
 * wheel from the theme background, and makes the popup full-width, focusable and closable by
 * outside touches. Showing the popup dims the host window to half opacity, and every dismiss
 * restores full opacity, so the context must be an Activity. The getters read the wheel's current
 * item from the list passed in, so they follow the live wheel position.
 */
package com.calnora.vin.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;
import com.calnora.vin.R;
import com.calnora.vin.adapter.VinMileagesWheelAdapter;
import com.calnora.vin.entity.VinApplyCarModel;
import com.calnora.vin.entity.VinMileagesModel;

import java.util.List;

public class VinMileagesWindow extends PopupWindow {

    private OnSelectMileagesClick onSelectMileagesClick;

    public void setOnSelectMileagesClick(OnSelectMileagesClick onSelectMileagesClick) {
        this.onSelectMileagesClick = onSelectMileagesClick;
    }

    /**
     * Indexes the constructor's list by the wheel's current item; an empty list makes List.get
     * throw here.
     */
    public String getSectionText() {
        return list.get(wheel_view.getCurrentItem()).getSection();
    }
    public String getMileageText() {
        return list.get(wheel_view.getCurrentItem()).getMileage();
    }

    private Button btCancleBottom;
    private Context context;
    private View conentView;
    private VinMileagesWheelAdapter vinMileagesWheelAdapter;
    private WheelView wheel_view;
    private List<VinMileagesModel> list;

    public VinMileagesWindow(final Context context, List<VinMileagesModel> list) {
        super();
        this.context = context;
        // The list is kept by reference and also handed to the adapter, so the getters and the
        // wheel read the same items.
        this.list = list;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

        conentView = inflater.inflate(R.layout.popup_mileages, null);
        setContentView(conentView);

        wheel_view = (WheelView) conentView.findViewById(R.id.wheel_view);
        // Confirm passes the wheel's current index to the listener before dismissing; with no
        // listener set it only dismisses.
        conentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectMileagesClick != null) onSelectMileagesClick.onMileages(wheel_view.getCurrentItem());
                dismiss();
            }
        });
        conentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vinMileagesWheelAdapter = new VinMileagesWheelAdapter(context, list);

        // Falls back to the white colour resource when the theme does not define the attribute;
        // recycle releases the TypedArray.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{com.solverel.R.attr.vin_AppThemeBg});
        int app_bg = typedArray.getColor(0, context.getResources().getColor(com.solverel.R.color.vin_white));
        typedArray.recycle();
        PickerConfig mConfig = new PickerConfig();
        // Normal, selected and theme colours all get the same value, so the selected item is not
        // set apart by colour.
        mConfig.mWheelTVNormalColor = app_bg;
        mConfig.mWheelTVSelectorColor = mConfig.mWheelTVNormalColor;
        mConfig.mThemeColor = mConfig.mWheelTVNormalColor;
        wheel_view.setConfig(mConfig);
        wheel_view.setViewAdapter(vinMileagesWheelAdapter);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable and outside-touchable, together with the non-null transparent background set
        // below, let outside taps and back presses close the popup through dismiss.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.MyPopupWindow_anim_style);
    }

    @Override
    public void dismiss() {
        // Restoring alpha after super.dismiss pairs with setAlpha in showAtLocation, so the
        // dimming lasts only while the popup is shown.
        super.dismiss();
        closepopuwindow();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    public void closepopuwindow() {
        // Sets the window alpha back to 1, undoing the 0.5 dim; the context must be an Activity
        // for this cast.
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        params.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(params);
    }

    public void setAlpha() {
        WindowManager.LayoutParams params = ((Activity) context).getWindow()
                .getAttributes();
        params.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Each show through this method dims the host window right after the popup appears.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setAlpha();
    }

    /**
     * Anchors at the first child of the activity's content view with bottom gravity and truncates
     * x and y to int offsets. The dimming still targets the constructor's context, not this
     * argument.
     */
    public void showData(Context context, float x, float y) {
        showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                        .getChildAt(0), Gravity.BOTTOM,
                (int) x, (int) y);
    }

    public void addAll(List<VinApplyCarModel.ListBean> list) {
    }

    /**
     * position is an index into the list passed to the constructor.
     */
    public interface OnSelectMileagesClick {
        void onMileages(int position);
    }
}
