/*
 * Screen that gathers images for one slot and hands them back to its caller. The intent supplies a
 * title, a numeric key and an optional prior image list; the list seeds selImageList, which the
 * grid adapter displays. Tapping the add cell offers camera or gallery. On Android 6.0 and later
 * each choice is guarded by runtime permissions, and the picker is opened with only the remaining
 * quota. Tapping an image opens the deletable preview. onActivityResult either appends the new
 * picks or replaces the list with what survived the preview. The confirm text, the back arrow and
 * the system back key all return the list through setResultData.
 */
package com.solverel.common.photo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.photo.adapter.ImagePickerAdapter;
import com.solverel.common.photo.view.SelectDialog;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ImageUtil;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImageGridActivity;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;
import com.yxd.imagepickers.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BasePresenterActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that onItemClick treats as the add cell; any other value is taken as an image
     * index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult checks to tell which launched screen replied.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;


    private ImagePickerAdapter adapter;
    /**
     * Shared with the adapter and changed in place by onActivityResult, so the same object is what
     * gets returned to the caller.
     */
    ArrayList<ImageItem> selImageList;
    /**
     * Also the base of the per-launch quota, maxImgCount minus the current list size.
     */
    int maxImgCount = 3;               //允许选择图片最大数(3)
    private String title;
    /**
     * Parsed from the "key" extra and sent back as the result code, so the caller can tell which
     * slot answered.
     */
    private int key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxdemo);
        selImageList = new ArrayList<>();
        title = getIntent().getStringExtra("title");
        // Integer.parseInt throws NumberFormatException if the "key" extra is missing or not
        // numeric, so callers must pass it as a string of digits.
        key = Integer.parseInt(getIntent().getStringExtra("key"));
        // The prior list is optional; when present it must be an ArrayList of ImageItem, or the
        // cast fails.
        if (getIntent().getSerializableExtra("pic") != null) {
            selImageList.addAll((ArrayList<ImageItem>) getIntent().getSerializableExtra("pic"));
        }
        initImagePicker();
        initWidget();
    }

    /**
     * Configures the instance returned by getInstance; the select limit set here is replaced with
     * the remaining quota before each picker launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageUtil());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setMultiMode(true);
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initWidget() {
        RelativeLayout top_back = (RelativeLayout) findViewById(R.id.top_back);
        TextView top_title = (TextView) findViewById(R.id.top_title);
        TextView top_right = (TextView) findViewById(R.id.top_right);
        top_title.setText(title);
        top_right.setVisibility(View.VISIBLE);
        top_right.setText("确定");
        // Confirm and back both store the current list as the result before finishing, so leaving
        // either way keeps the selection.
        top_right.setOnClickListener(v -> {
            setResultData();
            finish();
        });
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter gets the live list and the cap; later refreshes go through
        // adapter.setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the dialog only while the activity is not finishing, since a window cannot be attached
     * to a closing activity; the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("从相册选取");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Indexes 0 and 1 follow the order of names: camera first, then gallery.
                        switch (position) {
                            case 0: // 直接调起相机
                                // Runtime permission requests exist only from API 23; older
                                // versions grant them at install, so the picker opens directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    new RxPermissions(getCurrentActivity()).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                            .subscribe(b -> {
                                                // The quota is the cap minus what is already held:
                                                // with one image selected, 3 - 1 = 2 more may be
                                                // picked.
                                                if (b) {
                                                    //打开选择,本次允许选择的数量
                                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                    Intent intent = new Intent(PhotoActivity.this, ImageGridActivity.class);
                                                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                                } else {
                                                    // On denial, the dialog's action opens this app's
                                                    // system settings page so the user can grant the
                                                    // permission by hand.
                                                    AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到照相权限未开启，请开启", (f) -> {
                                                        Uri packageURI = Uri.parse("package:com.solverel");
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                        startActivity(intent);
                                                    });
                                                }
                                            });
                                } else {
                                    //打开选择,本次允许选择的数量
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent = new Intent(PhotoActivity.this, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                                break;
                            case 1: // 从图库取
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The gallery path asks only for storage permissions, not the
                                    // camera.
                                    new RxPermissions(getCurrentActivity()).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                            .subscribe(b -> {
                                                if (b) {
                                                    //打开选择,本次允许选择的数量
                                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                    Intent intent = new Intent(PhotoActivity.this, ImageGridActivity.class);
                                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                                } else {
                                                    AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到文件读取权限未开启，请开启", (f) -> {
                                                        Uri packageURI = Uri.parse("package:com.solverel");
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                        startActivity(intent);
                                                    });
                                                }
                                            });
                                } else {
                                    //打开选择,本次允许选择的数量
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent = new Intent(PhotoActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // adapter.getImages() must return an ArrayList for this cast; the preview gets the
                // full list and the tapped index.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code picks the branch, and the request code must also match; any other
        // combination leaves the selection unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    // A null list leaves the selection untouched.
                    return;
                }
                // New picks are appended: with one image held and two returned, the list becomes
                // three.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images == null)
                    return;
                // The preview returns the list left after deletions, so it replaces the selection;
                // clearing in place keeps the adapter and the result pointing at the same object.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set first, since super.onBackPressed finishes the activity.
        setResultData();
        super.onBackPressed();
    }

    /**
     * Packs the list under "photoList" and uses key as the result code instead of RESULT_OK, so
     * callers must compare resultCode against the key they sent.
     */
    private void setResultData() {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoList", selImageList);
        it.putExtras(bundle);
        setResult(key, it);
    }
}
