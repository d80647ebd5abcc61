/*
 * Shows a dropdown list over an anchor view with headcount ranges for type "1" or room counts for
 * any other type. It hands the tapped label to a callback. Both branches build the same popup: as
 * wide as the anchor's measured width, with height wrapping its content, and focusable. It is
 * placed at the anchor's screen x, with its top set a fixed number of dp above the anchor's top.
 * Selecting an item dismisses the popup and calls InterFaceItems with the label. ClickCallback
 * lets callers supply a single onClick method instead.
 */
package com.solverel.ui.registerlogin;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solverel.R;
import com.solverel.common.utils.DensityUtil;
import com.solverel.ui.registerlogin.adapter.GoodsItemChoiceAdpater;

import java.util.ArrayList;

public class PopupWindowUtil {

    /**
     * Overwritten on each call; the item listeners use the method parameter directly.
     */
    private PopupWindowUtilInterFace popupWindowUtilInterFaces;

    public void showPopupWindowOne(View startView, String type, final Context context, PopupWindowUtilInterFace popupWindowUtilInterFace) {
        this.popupWindowUtilInterFaces = popupWindowUtilInterFace;
        final PopupWindow popupWindow;
        GoodsItemChoiceAdpater provinceAdapter;
        View popView;
        int[] location;
        int weight = 0;
        int xx = 0;
        int yy = 0;
        // There are ten headcount labels; a list position maps directly to a label because the
        // adapter gets this same list.
        final ArrayList<String> data = new ArrayList<>();
        data.add("0-3人");
        data.add("4-6人");
        data.add("7-9人");
        data.add("10-12人");
        data.add("13-15人");
        data.add("16-18人");
        data.add("19-21人");
        data.add("22-24人");
        data.add("25-27人");
        data.add("28人及以上");
        // There are twelve room labels, used for any type other than "1".
        final ArrayList<String> list = new ArrayList<>();
        list.add("1间");
        list.add("2间");
        list.add("3间");
        list.add("4间");
        list.add("5间");
        list.add("6间");
        list.add("7间");
        list.add("8间");
        list.add("9间");
        list.add("10间");
        list.add("11间");
        list.add("12间及以上");
        // type must be non-null, since equals is called on it.
        if (type.equals("1")) {
            //人口
            provinceAdapter = new GoodsItemChoiceAdpater(context, data);
            location = new int[2];
            // Fills location with the anchor's top-left corner in screen pixels as [x, y].
            startView.getLocationOnScreen(location);
            xx = location[0];
            yy = location[1];
            // This is 0 if the anchor has not been measured yet, so the call should come after
            // layout.
            weight = startView.getMeasuredWidth();
            popView = LayoutInflater.from(context).inflate(R.layout.shop_population_popuwindow, null);
            ListView provinceListView = popView.findViewById(R.id.lv_population);
            provinceListView.setAdapter(provinceAdapter);
            // Passing true makes the popup focusable, so it takes touches and the back key.
            popupWindow = new PopupWindow(popView, weight, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            // Returning false leaves each touch to the popup's normal handling.
            popupWindow.setTouchInterceptor((v, event) -> false);
            // A non-null background is set along with focusable so a touch outside can dismiss the
            // popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // If 250 dp converts to 750 px and the anchor's y is 1200, the popup's top lands at
            // 1200 - 750 + 5 = 455.
            popupWindow.showAtLocation(startView, Gravity.NO_GRAVITY, xx, yy - DensityUtil.dip2px(context, 250F) + 5);
            provinceListView.setOnItemClickListener(
                    (parent, view, position, id) ->
                    {
                        popupWindow.dismiss();
                        // The popup is dismissed before the callback runs, so the callback sees it
                        // already closed.
                        popupWindowUtilInterFace.InterFaceItems(data.get(position));
                    });
        } else {
            provinceAdapter = new GoodsItemChoiceAdpater(context, list);
            location = new int[2];
            startView.getLocationOnScreen(location);
            xx = location[0];
            yy = location[1];
            weight = startView.getMeasuredWidth();
            popView = LayoutInflater.from(context).inflate(R.layout.shop_population_popuwindow, null);
            ListView provinceListView = popView.findViewById(R.id.lv_population);
            provinceListView.setAdapter(provinceAdapter);
            popupWindow = new PopupWindow(popView, weight, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor((v, event) -> false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The offset is 300 dp here rather than 250, so the taller list of twelve labels sits
            // higher.
            popupWindow.showAtLocation(startView, Gravity.NO_GRAVITY, xx, yy - DensityUtil.dip2px(context, 300F) + 5);
            provinceListView.setOnItemClickListener(
                    (parent, view, position, id) ->
                    {
                        popupWindow.dismiss();
                        popupWindowUtilInterFace.InterFaceItems(list.get(position));
                    });
        }
    }

    /**
     * This receives the label string of the tapped item.
     */
    public interface PopupWindowUtilInterFace {
        void InterFaceItems(String txt);
    }

    /**
     * The form the shop data screen passes: onClick gets the tapped label.
     */
    public interface ClickCallback extends PopupWindowUtilInterFace {
        void onClick(String value);

        /**
         * With the base method defaulted, onClick is the only abstract method, so a lambda can be
         * passed where PopupWindowUtilInterFace is expected.
         */
        @Override
        default void InterFaceItems(String txt) {
            onClick(txt);
        }
    }

}
