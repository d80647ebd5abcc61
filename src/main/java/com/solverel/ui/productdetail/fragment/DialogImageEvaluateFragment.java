/*
 * Full-screen dialog that pages through a list of image strings, starting at the position passed
 * in the "index" argument. Callers hand over the list with getImageShop before showing the dialog.
 * The list is written to instance state under "pictures" so a recreated fragment gets it back. The
 * content view is inflated once and kept. dismiss detaches it from its parent, and either of two
 * close views calls dismiss. onResume stretches the window to fill the screen, using the stored
 * gravity.
 */
package com.solverel.ui.productdetail.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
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
import com.solverel.ui.productdetail.viewpager.EvaluateViewPager;

import java.util.ArrayList;
import java.util.List;

public class DialogImageEvaluateFragment  extends DialogFragment {

    public int position;
    private View view;
    private List<String> pictures;
    /**
     * Stays 0 when the arguments carry no "index".
     */
    private int index=0; // 初始显示的图片位置
    private int gravity = Gravity.CENTER;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("index")) {
            index=bundle.getInt("index");
        }
        // Only restores when the key is present. Otherwise the list set through getImageShop is
        // kept.
        if (savedInstanceState != null && savedInstanceState.containsKey("pictures")) {
            pictures = savedInstanceState.getStringArrayList("pictures");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied because putStringArrayList takes an ArrayList; a null list is stored
        // as null.
        outState.putStringArrayList("pictures", pictures == null ? null : new ArrayList<>(pictures));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.ImageDialog );
        // Reuses a view set by setContentView or by an earlier call instead of inflating again.
        if(view == null){
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_evaluate_popupwindown, null);
        }
        builder.setView(view);

        final EvaluateViewPager viewPager=view.findViewById(R.id.shopViewPager_popupWindow); //pager
        RelativeLayout rel_break = view.findViewById(R.id.rel_break_shop_popup);
        View breaks = view.findViewById(R.id.image_shop_break);
        viewPager.setData(pictures, 1, 1);
        viewPager.setCurrentItem(index); //这里是你点击加载图片的位置


        // Both the background area and the close view dismiss the dialog, and stream errors are
        // only logged.
        RxView
                .clicks(rel_break)
                .subscribe(o -> {
                    this.dismiss();
                }, this::onThrowable);
        RxView
                .clicks(breaks)
                .subscribe(o -> {
                    this.dismiss();
                }, this::onThrowable);

        return builder.create();
    }

    public void onThrowable(Throwable throwable) {
        Log.d("TAG", "", throwable);
    }

    @Override
    public void dismiss() {
        ((ViewGroup)(view.getParent())).removeView(view);
        super.dismiss();
    }

    public void setContentView(View view){
        this.view = view;
    }

    public View getContentView(){
        return view;
    }

    /**
     * Takes effect at the next onResume, when the window attributes are applied.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Both dimensions are MATCH_PARENT, so the window covers the screen and gravity only
        // matters if the window is constrained.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Despite its name, this stores the list; it must be called before the dialog is created, or
     * setData receives whatever pictures holds then.
     */
    public void getImageShop(List<String> images){
        this.pictures = images;
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
