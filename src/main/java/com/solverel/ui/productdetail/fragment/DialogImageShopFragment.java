/*
 * Full-screen dialog that pages through product pictures, starting at the "index" argument, and
 * can save the picture being shown. Callers pass the picture beans through getImageShop before
 * showing the dialog. The list is kept across recreation as a Serializable under "pictures". The
 * content view is inflated once and detached from its parent on dismiss. Two views close the
 * dialog. A third builds an image URL from the current picture's path and downloads it on a new
 * thread, reporting success or failure with a toast.
 */
package com.solverel.ui.productdetail.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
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
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.utils.ToastUtil;
import com.solverel.ui.productdetail.view.DownLoadImageService;
import com.solverel.ui.productdetail.viewpager.ShopImageViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialogImageShopFragment extends DialogFragment {

    public int position;
    private View view;
    private List<ShopProDuctBean.ResultBean.PicturesBean> pictures;
    /**
     * Start page, 0 unless the "index" argument is present.
     */
    private int i=0; // 初始显示的图片位置
    private int gravity = Gravity.CENTER;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("index")) {
            i=bundle.getInt("index");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("pictures")) {
            // Unchecked cast; the saved value is the ArrayList written in onSaveInstanceState.
            pictures = (List<ShopProDuctBean.ResultBean.PicturesBean>) savedInstanceState.getSerializable("pictures");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList, which is Serializable, before saving.
        outState.putSerializable("pictures", pictures == null ? null : new ArrayList<>(pictures));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.ImageDialog );
        // Inflates only when no view was set or built earlier, so a reused view keeps its state.
        if(view == null){
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shop_popupwindown, null);
        }
        builder.setView(view);

        final ShopImageViewPager viewPager=view.findViewById(R.id.shopViewPager_popupWindow); //pager
        RelativeLayout rel_break = view.findViewById(R.id.rel_break_shop_popup);
        View breaks = view.findViewById(R.id.image_shop_break);
        View down = view.findViewById(R.id.image_shop_dw);
        viewPager.setData(pictures, 1, 1);
        viewPager.setCurrentItem(i); //这里是你点击加载图片的位置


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
        // The save action reads the page shown at tap time, not the start index.
        RxView
                .clicks(down)
                .subscribe(o -> {
                    int currentPosition = viewPager.getCurrentPresent(); //当前图片的位置
                    // Uses the bean list directly, so the pager position must be a valid index
                    // into pictures.
                    String images = pictures.get(currentPosition).getPath();
                    // The picture's path is appended to a fixed base address; for example, a path
                    // "a/1.jpg" gives the base followed by "a/1.jpg".
                    String url = "https://images.shop.example/" + images;
                    onDownLoad(url);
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
     * Read in onResume, so a change applies the next time the dialog resumes.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }

    public void getImageShop(List<ShopProDuctBean.ResultBean.PicturesBean> images){
        this.pictures = images;
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
    /**
     * Runs the download service on a new plain thread; the result arrives through the callback
     * below.
     */
    private void onDownLoad(String URL) {
        DownLoadImageService service = new DownLoadImageService(getActivity(),
                URL, new DownLoadImageService.ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                ToastUtil.show("图片保存成功");
            }


            // A file result is ignored; only the bitmap result shows a success toast.
            @Override
            public void onDownLoadSuccess(File file) {

            }

            @Override
            public void onDownLoadFailed() {
                // 图片保存失败
                ToastUtil.show("图片保存失败");
            }

        });
        // 启动图片下载线程
        new Thread(service).start();
    }
}
