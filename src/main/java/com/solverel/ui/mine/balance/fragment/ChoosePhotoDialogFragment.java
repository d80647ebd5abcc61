/*
 * Offers a bottom sheet with three actions: take a photo, choose from the gallery, or cancel. On
 * Android 6.0 and later, each photo action first requests storage permissions, plus camera for the
 * camera path. It then configures the shared ImagePicker for head mode (one image, circular crop)
 * or general mode (several images, rectangular crop). Finally it starts ImageGridActivity from the
 * host activity with request code 1001. setHead and setCrop take effect only if called before a
 * button is tapped, since they are read at click time.
 */
package com.solverel.ui.mine.balance.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.ui.ImageGridActivity;
import com.yxd.imagepickers.view.CropImageView;

public class ChoosePhotoDialogFragment extends BasePresenterBottomSheetDialogFragment {


    // 是否是获取头像请求
    private boolean isHead = false;
    /**
     * Applies only to general mode; head mode always crops.
     */
    private  boolean isCrop = true;

    @BindView(R.id.tv_photo)
    TextView btnTackPhoto;
    @BindView(R.id.tv_photograph)
    TextView btnChoose;
    @BindView(R.id.tv_cancle)
    TextView btnCancel;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Errors from the click streams are only logged through showError.
        RxView.clicks(btnCancel)
                .subscribe(aVoid -> dismiss(), this::showError);

        RxView.clicks(btnTackPhoto).subscribe(aVoid -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // RxPermissions emits true only when all three permissions are granted, and any
                // denial leads to the settings prompt.
                RxPermissions rxPermissions = new RxPermissions(ChoosePhotoDialogFragment.this.getActivity());
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                .permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        tackPhoto();
                    } else {
                        AlertDialogUtil.showCartFalse(ChoosePhotoDialogFragment.this.getCurrentActivity(), "检测到相机权限未开启，请开启",
                                s -> {
                                    // Opens the system app-details screen for the package named
                                    // here, where the user can grant the permission by hand.
                                    // Nothing re-requests it on return.
                                    Uri packageURI = Uri.parse("package:" + "com.solverel");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    ChoosePhotoDialogFragment.this.startActivity(intent);
                                });
                    }
                });
            } else {
                // Below Android 6.0 permissions are granted at install, so the picker opens
                // directly.
                tackPhoto();
            }
        }, this::showError);

        RxView.clicks(btnChoose).subscribe(aVoid -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(ChoosePhotoDialogFragment.this.getActivity());
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted){
                        choosePhoto();
                    } else {
                        AlertDialogUtil.showCartFalse(ChoosePhotoDialogFragment.this.getCurrentActivity(), "检测到文件读取权限未开启，请开启",
                                s -> {
                                        Uri packageURI = Uri.parse("package:" + "com.solverel");
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        ChoosePhotoDialogFragment.this.startActivity(intent);
                                });
                    }
                });
            } else {
                choosePhoto();
            }

        }, this::showError);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog's design_bottom_sheet container exists only once the dialog is built, hence
        // this callback. Making it transparent lets the layout's own background show.
        View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        if (behavior != null){
            // Sets the height the collapsed sheet opens at to 600 dp, converted to pixels by
            // dpToPx.
            behavior.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(), 600));
        }
    }

    /**
     * ImagePicker is a singleton, so settings made here persist into later picks. In head mode
     * this path forces cropping and single selection, as the gallery path does.
     */
    private void tackPhoto() {
        /***
         * 相机
         */
        if (isHead) {
            //单选原图
            ImagePicker.getInstance().setSelectLimit(1);
            //不保存方形
            ImagePicker.getInstance().setSaveRectangle(false);
            //保存圆形
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            //可裁剪
            ImagePicker.getInstance().setCrop(true);
            //单选
            ImagePicker.getInstance().setMultiMode(false);
            //真实大小
            Integer imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    getResources().getDisplayMetrics());
            // The focus box is twice 100 dp: at density 3.0 that is 300 px, giving a 600 by 600 px
            // circle.
            ImagePicker.getInstance().setFocusWidth(imgWidth * 2);
            ImagePicker.getInstance().setFocusHeight(imgWidth * 2);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setCrop(isCrop);
            imagePicker.setSaveRectangle(true);
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            // Multi mode is on but no select limit is set here, so the limit left in the singleton
            // by an earlier pick stays in force, for example 1 after a head-mode pick.
            imagePicker.setMultiMode(true);
            //输出图片大小
            imagePicker.setOutPutX(800);
            imagePicker.setOutPutY(800);
            //真实大小
            Integer imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                    getResources().getDisplayMetrics());
            Integer imgHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                    getResources().getDisplayMetrics());
            // The focus box is 280 dp square: at density 2.0 that is 560 px. The output size is
            // set separately to 800 by 800 px.
            imagePicker.setFocusWidth(imgWidth);
            imagePicker.setFocusHeight(imgHight);
        }
        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        // Started on the host activity, so the result with request code 1001 arrives in its
        // onActivityResult. The sheet is dismissed right after launch.
        getCurrentActivity().startActivityForResult(intent, 1001);
        dismiss();
    }


    /**
     * Same picker setup as tackPhoto, but with no "TAKE" extra, so the grid opens on the gallery
     * instead of going straight to the camera.
     */
    private void choosePhoto() {
        /***
         * 选择图片
         */
        if (isHead) {
            //单选原图
            ImagePicker.getInstance().setSelectLimit(1);
            //不保存方形
            ImagePicker.getInstance().setSaveRectangle(false);
            //保存圆形
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            //可裁剪
            ImagePicker.getInstance().setCrop(true);
            //单选
            ImagePicker.getInstance().setMultiMode(false);
            //真实大小
            Integer imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    getResources().getDisplayMetrics());
            ImagePicker.getInstance().setFocusWidth(imgWidth * 2);
            ImagePicker.getInstance().setFocusHeight(imgWidth * 2);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setCrop(isCrop);
            imagePicker.setSaveRectangle(true);
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setMultiMode(true);
            //输出图片大小
            imagePicker.setOutPutX(800);
            imagePicker.setOutPutY(800);
            //真实大小
            Integer imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                    getResources().getDisplayMetrics());
            Integer imgHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                    getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(imgWidth);
            imagePicker.setFocusHeight(imgHight);
        }
        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
        getCurrentActivity().startActivityForResult(intent, 1001);
        dismiss();
    }

    /**
     * Logs the failure under TAG; nothing is shown to the user.
     */
    private void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    /**
     * 是否为头像模式（单选、圆形裁剪）
     * @param isHead
     */
    public void setHead(boolean isHead){
        this.isHead = isHead;
    }

    /**
     * Read only in general mode at click time; head mode forces cropping on.
     */
    public void setCrop(boolean b){
        isCrop = b;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
