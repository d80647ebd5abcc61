/*
 * Offers a bottom sheet with a camera option, an album option and a cancel option. On Android 6.0
 * and later, a tap on camera or album first asks for runtime permissions, and a denial shows a
 * prompt that leads to the system settings. Once allowed, the ImagePicker from getInstance() is
 * set up in one of two ways. After setHead(true) it allows one image with a round crop; otherwise
 * it allows several images with a rectangle crop. ImageGridActivity is then started from the
 * current activity with request code 1001, and the sheet closes. onActivityCreated prepares
 * tempFile and styles the sheet once the dialog exists.
 */
package com.solverel.common.base.bottomsheet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.solverel.common.utils.ImageUtil;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.ui.ImageGridActivity;
import com.yxd.imagepickers.view.CropImageView;

import java.io.File;

public class ImageIconDialogFragment extends BasePresenterBottomSheetDialogFragment {

    @BindView(R.id.tv_photo)
    TextView photograph;
    @BindView(R.id.tv_photograph)
    TextView album;
    @BindView(R.id.tv_cancle)
    TextView mBtnCancel;
    /**
     * Set in onCreateView and released in onDestroyView; the binding's unbind throws if it is
     * called a second time.
     */
    Unbinder unbinder;

    private final int RESULT_CAPTURE = 100;
    private final int RESULT_PICK = 101;
    /**
     * Filled by initData, either restored from saved state or given a new timestamped path.
     */
    private File tempFile;

    /**
     * Returns a fresh fragment with isHead false; call setHead(true) on it before showing it to
     * get the round single-image crop.
     */
    public static ImageIconDialogFragment newInstance(FragmentActivity activity) {


        return new ImageIconDialogFragment();
    }

    /**
     * Selects the picker setup in PhotoGraph and AlbumImage: true means one image with a circle
     * crop, false means multi-select with a rectangle crop.
     */
    private boolean isHead = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_choose_photo, null);
        // Must run before the RxView.clicks calls below, which read the bound views.
        unbinder = ButterKnife.bind(this, view);
        RxView.clicks(photograph)
                .subscribe(o -> {
                    // Below API 23, permissions are granted at install time, so the camera opens
                    // at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        PhotoGraph();
                    } else {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // RxPermissions emits one boolean that is true only when all three
                        // permissions are granted, so a single denial leads to the prompt.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                .permission.CAMERA).subscribe(b -> {
                            if (b) {
                                PhotoGraph();
                            } else {
                                AlertDialogUtil.showCartFalse(getActivity(), "检测到照相权限未开启，请开启", s -> {
                                    // Opens the system settings page for the package "com.solverel"
                                    // so the user can grant the permission by hand.
                                    Uri packageURI = Uri.parse("package:" + "com.solverel");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                });
                            }
                        });
                    }

                }, throwable -> showError(throwable));
        // Same flow as the camera option, but only storage permissions are requested because the
        // camera is not used.
        RxView.clicks(album).subscribe(o -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AlbumImage();
            } else {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
                    if (b) {
                        AlbumImage();
                    } else {
                        AlertDialogUtil.showCartFalse(getActivity(), "检测到文件读取权限未开启，请开启", s -> {
                            Uri packageURI = Uri.parse("package:" + "com.solverel");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        });
                    }
                });

            }

        });
        // Cancel only closes the sheet; no picker is started.
        RxView.clicks(mBtnCancel).subscribe(o -> dismiss());
        return view;
    }

    private void showError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    /**
     * Configures the picker, opens it directly on the camera, then closes this sheet; the picked
     * result is never seen here.
     */
    private void PhotoGraph() {
        // Round avatar crop: one image, no multi-select, and a crop frame of twice 100dp each way.
        // On a screen of density 3, 100dp is 300 px, so the frame is 600 by 600 px. No image
        // loader or output size is set in this branch.
        if (isHead) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setSaveRectangle(false);
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            ImagePicker.getInstance().setCrop(true);        //允许裁剪（单选才有效）
            ImagePicker.getInstance().setMultiMode(false);      //是否多选
            // applyDimension returns a float and the cast drops the fraction: 100dp at density
            // 2.625 is 262.5, kept as 262, which gives a 524 px frame.
            Integer size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
            ImagePicker.getInstance().setFocusWidth(size * 2);
            ImagePicker.getInstance().setFocusHeight(size * 2);
        } else {
            // Rectangle mode: multi-select, images saved at 800 by 800 px, and a square crop frame
            // of 280dp.
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new ImageUtil());      //设置图片加载器
            imagePicker.setCrop(true);        //允许裁剪（单选才有效）
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setMultiMode(true);      //是否多选
            imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
            imagePicker.setOutPutY(800);//保存文件的高度。单位像素
            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            // Computed exactly like size, so the frame stays square; at density 2 both values are
            // 560 px.
            int size2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(size);
            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
            imagePicker.setFocusHeight(size2);
        }

        // Started from the current activity, not from this fragment, so the result arrives in that
        // activity's onActivityResult under code 1001. The album option uses the same code.
        Intent intent = new Intent(getCurrentActivity(), ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 启动直接开启拍照
        getCurrentActivity().startActivityForResult(intent, 1001);
        // The sheet closes right after the launch and does not wait for a result.
        dismiss();
    }

    /**
     * Same picker setup as PhotoGraph, but without the TAKE extra the picker opens on the image
     * grid instead of the camera.
     */
    private void AlbumImage() {
        if (isHead) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setSaveRectangle(false);
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            ImagePicker.getInstance().setCrop(true);        //允许裁剪（单选才有效）
            ImagePicker.getInstance().setMultiMode(false);      //是否多选

            Integer size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
            ImagePicker.getInstance().setFocusWidth(size * 2);
            ImagePicker.getInstance().setFocusHeight(size * 2);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new ImageUtil());      //设置图片加载器
            imagePicker.setCrop(true);        //允许裁剪（单选才有效）
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setMultiMode(true);      //是否多选
            imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
            imagePicker.setOutPutY(800);//保存文件的高度。单位像素
            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            int size2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
            imagePicker.setFocusWidth(size);
            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
            imagePicker.setFocusHeight(size2);
        }

        Intent intentPhoto = new Intent(getCurrentActivity(), ImageGridActivity.class);
        getCurrentActivity().startActivityForResult(intentPhoto, 1001); //单击时跳到相册
        dismiss();
    }

    /**
     * Uses a file kept in saved state when one is present. Otherwise it names a new .jpg after the
     * current time in milliseconds, inside solverel/image/ on external storage.
     */
    private void initData(Bundle savedInstanceState) {
        if (null != savedInstanceState && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            // checkDirPath creates the folder before the File is built; the file itself is not
            // created here.
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/solverel/image/"), System.currentTimeMillis() + ".jpg");
        }

    }

    /**
     * Runs after the dialog exists, so getDialog() is set here. findViewById finds
     * design_bottom_sheet only when the dialog is a support-library BottomSheetDialog; otherwise
     * the next line throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        // Clears the sheet container's own background so only the inflated layout's background is
        // drawn.
        view.setBackgroundResource(android.R.color.transparent);
        //透明
        BottomSheetBehavior mdialogBehaviour = BottomSheetBehavior.from(view);
        if (mdialogBehaviour != null) {
            // The collapsed height is 600dp in pixels, so the sheet opens showing up to that much
            // of its content.
            mdialogBehaviour.setPeekHeight(ConnecStatusUtils.dpToPx(getResources(), 600));
        }

    }

    /**
     * Returns "" for a null or empty path. Otherwise it makes any missing folders and returns the
     * path unchanged, whether or not mkdirs succeeded.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dirPath;
    }

    /**
     * Takes effect only if called before a picture option is tapped.
     */
    public void setHead(boolean head) {
        isHead = head;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws.
        unbinder.unbind();
    }
}
