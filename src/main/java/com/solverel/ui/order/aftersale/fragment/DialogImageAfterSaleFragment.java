/*
 * A dialog fragment that shows a set of image URLs full screen in an AfterSaleImageViewPager. It
 * shows one image per page and opens on the page given by the "index" argument. getImageShop must
 * supply the pictures before the dialog is created, and they are saved to the state bundle so a
 * recreated fragment gets them back. Tapping either close view dismisses the dialog. onResume
 * widens the window to match its parent.
 */
package com.solverel.ui.order.aftersale.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;

import java.util.ArrayList;
import java.util.List;

public class DialogImageAfterSaleFragment extends DialogFragment {

    public int position;
    /**
     * The content view is kept across dialog rebuilds. dismiss detaches it from its parent so the
     * next dialog can attach it again.
     */
    private View view;
    private int index = 0;
    private int gravity = Gravity.CENTER;
    private String[] pictures;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored array is only used when getImageShop has not already set one.
        if (savedInstanceState != null && pictures == null) {
            pictures = savedInstanceState.getStringArray("pictures");
        }
        Bundle args = getArguments();
        if (args != null && args.containsKey("index")) {
            index = args.getInt("index");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("pictures", pictures);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ImageDialog);
        if (view == null) {
            // The view is only inflated when none was given through setContentView or built
            // earlier.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_after_sale_popupwindown, null);
        }
        builder.setView(view);
        AfterSaleImageViewPager shopImageViewPager = (AfterSaleImageViewPager) view.findViewById(R.id.shopViewPager_popupWindow);
        final RelativeLayout rel_break_shop = (RelativeLayout) view.findViewById(R.id.rel_break_shop_popup);
        final View image_shop_break = view.findViewById(R.id.image_shop_break);

        List<String> list = new ArrayList<>();
        // pictures must be non-null here, either passed in or restored in onCreate.
        for (int i = 0; i < pictures.length; i++) {
            list.add(pictures[i]);
        }
        // Size 1 and page size 1 put one image on each page, so there is one dot per image and
        // index maps straight to an image.
        shopImageViewPager.setData(list, 1, 1);
        shopImageViewPager.setCurrentItem(index);

        // Both close targets dismiss the dialog, and any error from the click stream is only
        // logged.
        RxView.clicks(rel_break_shop).subscribe(aVoid -> {
            dismiss();
        }, this::onThrowable);

        RxView.clicks(image_shop_break).subscribe(aVoid -> {
            dismiss();
        }, this::onThrowable);

        return builder.create();
    }

    public void onThrowable(Throwable throwable){
        Log.d("TAG", "", throwable);
    }

    @Override
    public void dismiss() {
        ((ViewGroup) view.getParent()).removeView(view);
        super.dismiss();
    }

    public void setContentView(View view) {
        this.view = view;
    }

    public View getContentView() {
        return view;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is set here, after the dialog has its window, so that MATCH_PARENT and
        // the chosen gravity take effect.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }
/**
 * 传进来的数据
 * */
 public void getImageShop(String[] Picture){
       this.pictures=Picture;
 }

}
