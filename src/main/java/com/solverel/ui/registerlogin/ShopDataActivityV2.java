/*
 * Shows and edits a store profile: the views are filled from the presenter's cached store info,
 * and each row opens a picker screen or popup whose result is written back onto a ShopDate. Every
 * click and every returned result first looks up the cached store info again and hands that
 * ShopDate to a dispatcher; the final submit reads its fields from one more lookup. Saving deletes
 * the server images marked for removal, uploads the newly picked local images to object storage,
 * then sends the whole profile through the presenter. Upload progress lives in counters shared by
 * the save handler and the upload callbacks, and static lists carry the deletions returned by the
 * image picker.
 */
package com.solverel.ui.registerlogin;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solverel.R;
import com.solverel.StatisticUtil;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.entity.responses.user.ShopDate;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.photo.ui.PhotoActivity;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.LocationServiceUtils;
import com.solverel.common.utils.OssFileUploadUtil;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.persistence.SharedPreferencesCommon;
import com.solverel.common.utils.persistence.SharedPreferencesUtil;
import com.yxd.imagepickers.bean.ImageItem;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺资料
 */

public class ShopDataActivityV2 extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.tv_shop_mobile)
    TextView tvShopMobile;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_manage_scope)
    TextView tvShopManageScope;
    @BindView(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @BindView(R.id.tv_shop_person_number)
    TextView tvShopPersonNumber;
    @BindView(R.id.tv_shop_size)
    TextView tvShopSize;
    @BindView(R.id.bt_update_shop_data)
    Button btUpdateShopData;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.ll_shop_manage_scope)
    LinearLayout llShopManageScope;
    @BindView(R.id.ll_shop_describe)
    LinearLayout llShopDescribe;
    @BindView(R.id.tv_pic_three)
    TextView tvPicThree;
    @BindView(R.id.ll_shop_license)
    LinearLayout llShopLicense;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.ll_shop_photo)
    LinearLayout llShopPhoto;
    @BindView(R.id.tv_pic_two)
    TextView tvPicTwo;
    /**
     * Store photos: an item with internet true came from the server, one with internet false was
     * picked locally and still needs uploading. After upload, its path is replaced by the object
     * key; the whole list is replaced by a result with request code 31.
     */
    private ArrayList<ImageItem> pic = new ArrayList<>();
    /**
     * Licence images, kept under the same internet-flag rules as pic; the whole list is replaced
     * by a result with request code 32.
     */
    private ArrayList<ImageItem> picLicencesList = new ArrayList<>();
    @BindView(R.id.tv_shop_user_name)
    EditText tvShopUserName;

    /**
     * Check state copied from the server; a value of "0" blocks address editing in the address
     * click handler.
     */
    private String checkType;

    private Unbinder bind;

    /**
     * Set to "1" before the store photo picker opens and "2" before the licence picker, so
     * onActivityResult knows which delete list receives the images removed there.
     */
    public static String pictureFlag = "";  //标识上传图片类型

    //上传进度条
    Dialog dialog;
    /**
     * These three progress views are assigned only in showProgress, so the upload callbacks rely
     * on showProgress having run first.
     */
    TextView tv_progress_title;
    TextView tv_progress;
    ProgressBar progressBar3;
    /**
     * Uploads finished in the current save; set to zero on each save click and again once all
     * uploads are done.
     */
    int successNum = 0;
    /**
     * Number of local (internet false) store photos counted at save time; with licenseNum it gives
     * the total used for the progress bar.
     */
    int picNum =0;
    int licenseNum = 0;

    //删除门店图片信息Url
    public static  ArrayList<String> delPic = new ArrayList<>();
    /**
     * Server paths of licence images removed in the picker; filled in onActivityResult and sent
     * for deletion on save.
     */
    public static  ArrayList<String> delLince = new ArrayList<>();
    /**
     * Counts successful deletions and is compared with the size of the matching delete list in the
     * delete callback.
     */
    private static int delNum = 0; //删除成功张数
    /**
     * Source of the cached store info and of the update call; created in onCreate before
     * getShopData uses it.
     */
    private UserPresentation.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data);
        // Views must be bound before initView and getShopData touch them.
        bind = ButterKnife.bind(this);
        WindowsUtil.setTitleCompat(this, "店铺资料");
        presenter = new UserPresenter(this);

        initView();

        getShopData();
    }

    private void initView() {
        // Puts the cursor at the end of the name; getShopData does this again once the real name
        // is loaded.
        etShopName.setSelection(etShopName.getText().toString().trim().length());
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Warns at 50 or more characters but does not cap the input; afterTextChanged
                // shows the same warning.
                if (etShopName.getText().length() >= 50) {
                    ToastUtil.show(getCurrentActivity(), "‘店铺名称不能超过50字！");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etShopName.getText().length() >= 50) {
                    ToastUtil.show(getCurrentActivity(), "店铺名称不能超过50字！");
                }
            }
        });
    }

    /**
     * Fills the views from the cached store info; a failed response shows its message and an error
     * is only logged.
     */
    private void getShopData() {
        presenter.loadCachedStoreInfo(response->{
            if(response.isSuccess()){
                ShopDate shopDate = response.getResult();

                tvShopMobile.setText(shopDate.getTel());
                etShopName.setText(shopDate.getName());
                // The cursor goes to the end of the loaded name, so the name is expected to be
                // non-null.
                etShopName.setSelection(shopDate.getName().length());
                if (shopDate.getUsername() != null) {
                    tvShopUserName.setText(shopDate.getUsername());
                }
                // The address is shown only when a province name exists, as four parts joined by
                // ">", for example "P>C>A>street".
                if (!StringUtil.isEmpty(shopDate.getProvinceName())) {
                    tvShopAddress.setText(shopDate.getProvinceName() + ">" + shopDate.getCityName() + ">" + shopDate.getAreaName() + ">" + shopDate.getAddr());
                } else {
                    tvShopAddress.setText("");
                }
                tvShopManageScope.setText(shopDate.getMgrscope());
                // A memo that is null or the literal text "null" leaves the description view
                // unchanged.
                if (shopDate.getMemo() != null && !"null".equals(shopDate.getMemo())) {
                    tvShopDescribe.setText(shopDate.getMemo());
                }
                tvShopPersonNumber.setText(shopDate.getPersonnum());
                tvShopSize.setText(shopDate.getSize());


                // Each server photo becomes an item with internet true, so it is neither uploaded
                // again nor counted in picNum. A path containing the prefix tested below is not
                // copied, and that item keeps no path.
                if (shopDate.getPictures() != null && shopDate.getPictures().size() != 0) {
                    int pics = shopDate.getPictures().size();
                    // The label shows the server count, for example 3 photos give "已选择3张照片".
                    tvPicTwo.setText("已选择" + pics + "张照片");
                    for (int i = 0; i < pics; i++) {
                        ImageItem imageItem = new ImageItem();
                        if (!shopDate.getPictures().get(i).getPath().contains("https://f.files.example/")) {
                            imageItem.path = shopDate.getPictures().get(i).getPath();
                        }
                        imageItem.internet = true;
                        pic.add(imageItem);
                    }
                }

                if (shopDate.getLicences() != null && shopDate.getLicences().size() != 0) {
                    int lics = shopDate.getLicences().size();
                    tvPicThree.setText("已选择" + lics + "张照片");
                    for (int i = 0; i < lics; i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = shopDate.getLicences().get(i).getPath();
                        imageItem.internet = true;
                        picLicencesList.add(imageItem);
                    }
                }
                // Kept for the address click, which compares it with "0".
                checkType = shopDate.getCheckType();
            }else{
                ToastUtil.show(getCurrentActivity(), response.getMsg());
            }
        },error->{
            Log.e(TAG, "error", error);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * ButterKnife routes these ids here. Each click waits for a cached store info lookup before
     * dispatching, so nothing happens until the lookup answers, and an error is only logged.
     */
    @OnClick({R.id.top_back, R.id.ll_shop_address, R.id.ll_shop_manage_scope, R.id.ll_shop_describe, R.id.ll_shop_photo, R.id.ll_shop_license, R.id.bt_update_shop_data
    , R.id.tv_shop_size, R.id.tv_shop_person_number})
    @Override
    public void onClick(View view) {
        presenter.loadCachedStoreInfo(response -> {
            dispatchClickData(view,response.getResult());
        },error->{
            Log.e(TAG, "error", error);
        });
    }

    /**
     * Carries out the click, using the ShopDate from the lookup for prefilled extras and for popup
     * values.
     */
    private void dispatchClickData(View view,ShopDate shopDate){
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_shop_photo:
                // Opens the photo screen with the current store photos under request code 31.
                // pictureFlag "1" sends any deletions reported from there to delPic.
                Intent intent1 = new Intent(getCurrentActivity(), PhotoActivity.class);
                intent1.putExtra("title", "店铺照片");
                intent1.putExtra("key", "31");
                intent1.putExtra("pic", pic);
                pictureFlag = "1";
                startActivityForResult(intent1, 31);
                break;
            case R.id.ll_shop_license:
                // Same as the photo case for licences, with request code 32 and pictureFlag "2".
                Intent intent = new Intent(getCurrentActivity(), PhotoActivity.class);
                intent.putExtra("title", "店铺执照");
                intent.putExtra("key", "32");
                intent.putExtra("pic", picLicencesList);
                pictureFlag = "2";
                startActivityForResult(intent, 32);
                break;
            case R.id.bt_update_shop_data:
                // Cleared before any upload starts, because the callbacks compare it with picNum
                // plus licenseNum.
                successNum =0;
                // These checks repeat those in setUpdateShop, but stop the save before the loading
                // dialog appears.
                if (etShopName.getText().toString().trim().isEmpty()) {
                    ToastUtil.show(getCurrentActivity(), "店铺名称或不能为空");
                    break;
                }
                if (tvShopUserName.getText().toString().trim().isEmpty()){
                    ToastUtil.show(getCurrentActivity(), "店主名称不能为空");
                    break;
                }
                // Hidden by an upload failure or by the update response.
                LoadingDialog.showDialog(getCurrentActivity());
                //删除操作  先执行删除,然后再开始上传
                if (delPic.size()>0){
                    for (int i = 0; i < delPic.size(); i++) {
                        DeleteLicenceImage(i,1);
                    }
                    delPic.clear();
                }
                if (delLince.size() > 0){
                    for (int i = 0; i < delLince.size(); i++) {
                        DeleteLicenceImage(i,2);
                    }
                    delLince.clear();
                }
                // Counts the local items to upload. For example, photos with 2 server items and 1
                // local item, plus 2 local licences, give picNum 1, licenseNum 2 and a total of 3.
                picNum=0;
                for(int i=0;i<pic.size();i++){
                    if(pic.get(i).internet==false){
                        picNum++;
                    }
                }
                licenseNum=0;
                for(int i=0;i<picLicencesList.size();i++){
                    if(picLicencesList.get(i).internet==false){
                        licenseNum++;
                    }
                }

                // With nothing to upload the profile is submitted directly; the other branches
                // show the progress dialog and start one asynchronous upload for each local item.
                if(picNum==0&&licenseNum==0){
                    UpdateShopDate();
                }else if (picNum!=0&&licenseNum==0){
                    showProgress();
                    // The total and "image 1" are set before any callback runs; later labels come
                    // from the success callback.
                    tv_progress_title.setText("共" + (picNum + licenseNum) +"张照片");

                    tv_progress.setText("正在上传第" + 1 + "张照片");
                    for(int i=0;i<pic.size();i++){
                        if(pic.get(i).internet==false){
                            try {
                                // An exception while preparing a request is printed, and the loop
                                // goes on with the next item.
                                UpLoadStoreImage(i,1);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }else if (picNum==0&&licenseNum!=0){
                    showProgress();
                    tv_progress_title.setText("共" + (picNum + licenseNum) + "张照片");
                    tv_progress.setText("正在上传第" + 1 + "张照片");
                    for(int i=0;i<picLicencesList.size();i++){
                        if(picLicencesList.get(i).internet==false){
                            try {
                                UpLoadStoreImage(i,2);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                }else if (picNum!=0&&licenseNum!=0){
                    // Both lists have local items: store photos are started first, then licences,
                    // all running at once.
                    showProgress();
                    tv_progress_title.setText("共" + (picNum + licenseNum) + "张照片");
                    tv_progress.setText("正在上传第" + 1 + "张照片");
                    for(int i=0;i<pic.size();i++){
                        if(pic.get(i).internet==false){
                            try {
                                UpLoadStoreImage(i,1);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    for(int i=0;i<picLicencesList.size();i++){
                        if(picLicencesList.get(i).internet==false){
                            try {
                                UpLoadStoreImage(i,2);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.ll_shop_address://当前门店地址审核通过-不可修改
                // An approved store (checkType "0") only sees its current address in a dialog and
                // cannot edit it.
                if (!TextUtils.isEmpty(checkType) && checkType.equals("0")) {
                    AlertDialogUtil.show(this, "当前地址：" + shopDate.getProvinceName() + shopDate.getCityName() + shopDate.getAreaName() + shopDate.getAddr() + "；店铺已审核通过，请联系客服修改地址");
                } else {//可以修改地址
                    // Location services must be on; otherwise the system location settings are
                    // opened and nothing else happens.
                    if (LocationServiceUtils.isOpenLocService(this)) {
                        //判断sdk版本不低于23
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            RxPermissions permissions = new RxPermissions(
                                    getCurrentActivity());
                            permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // The current coordinates, region ids and names are passed
                                        // so the address screen starts from the saved location;
                                        // its result returns through onActivityResult.
                                        Intent intentAddress = new Intent(getCurrentActivity(), StoreAddressActivity.class);
                                        intentAddress.putExtra("from", "24");
                                        intentAddress.putExtra("latitude", shopDate.getLatitude());
                                        intentAddress.putExtra("longitude", shopDate.getLongitude());
                                        intentAddress.putExtra("provinceId", shopDate.getProvinceid());
                                        intentAddress.putExtra("cityId", shopDate.getCityid());
                                        intentAddress.putExtra("areaId", shopDate.getAreaid());
                                        intentAddress.putExtra("province", shopDate.getProvinceName());
                                        intentAddress.putExtra("city",  shopDate.getCityName());
                                        intentAddress.putExtra("area",  shopDate.getAreaName());
                                        intentAddress.putExtra("address",  shopDate.getAddr());
                                        startActivityForResult(intentAddress, StatisticUtil.KEY_24);
                                    } else {
                                        AlertDialogUtil.showCartFalse(getCurrentActivity(), "检测到定位权限未开启，请开启", new AlertDialogUtil.ClickCallback() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens this app's details page in system settings
                                                // so the user can grant the location permission.
                                                Uri packageURI = Uri.parse("package:com.solverel");
                                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            Intent intentAddress = new Intent(getCurrentActivity(), StoreAddressActivity.class);
                            intentAddress.putExtra("from", "24");
                            intentAddress.putExtra("latitude", shopDate.getLatitude());
                            intentAddress.putExtra("longitude", shopDate.getLongitude());
                            intentAddress.putExtra("provinceId",  shopDate.getProvinceid());
                            intentAddress.putExtra("cityId",  shopDate.getCityid());
                            intentAddress.putExtra("areaId",  shopDate.getAreaid());
                            intentAddress.putExtra("province",  shopDate.getProvinceName());
                            intentAddress.putExtra("city", shopDate.getCityName());
                            intentAddress.putExtra("area",  shopDate.getAreaName());
                            intentAddress.putExtra("address",  shopDate.getAddr());
                            startActivityForResult(intentAddress, StatisticUtil.KEY_24);
                        }
                    } else {
                        LocationServiceUtils.gotoLocServiceSettings(this);
                        return;
                    }
                }
                break;
            case R.id.ll_shop_manage_scope:
                // The scope is passed under "fanwei", and the result is read back under "ms" in
                // setResultBackData.
                Intent intentManageScope = new Intent(getCurrentActivity(), ManageScopeActivity.class);
                intentManageScope.putExtra("from", "25");
                intentManageScope.putExtra("fanwei",  shopDate.getMgrscope());
                startActivityForResult(intentManageScope, StatisticUtil.KEY_25);
                break;
            case R.id.ll_shop_describe:
                // The current memo is passed under "miaoshu", and the result is read back under
                // the same key.
                Intent intentDescription = new Intent(getCurrentActivity(), ShopDescriptionActivity.class);
                intentDescription.putExtra("from", "26");
                intentDescription.putExtra("miaoshu",  shopDate.getMemo());
                startActivityForResult(intentDescription, StatisticUtil.KEY_26);
                break;
            case R.id.tv_shop_size:
                // Popup type "2" offers size values; the chosen value is shown and set on the
                // ShopDate from this click's lookup.
                new PopupWindowUtil().showPopupWindowOne(view, "2", getCurrentActivity(),
                        new PopupWindowUtil.ClickCallback() {
                            @Override
                            public void onClick(String value) {
                                tvShopSize.setText(value);
                                shopDate.setSize(value);
                            }
                        });
                break;
            case R.id.tv_shop_person_number:
                // Popup type "1" offers staff counts, handled like the size popup.
                new PopupWindowUtil().showPopupWindowOne(view, "1", getCurrentActivity(),
                        new PopupWindowUtil.ClickCallback() {
                            @Override
                            public void onClick(String value) {
                                tvShopPersonNumber.setText(value);
                                shopDate.setPersonnum(value);
                            }
                        });
                break;
        }
    }

    /**
     * Builds a non-cancelable progress dialog. The custom layout is set after show() because
     * AlertDialog installs its own content when first shown, which would replace an earlier view.
     */
    private void showProgress() {
        LinearLayout view2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        view2.setGravity(Gravity.CENTER);
        dialog = new AlertDialog.Builder(getCurrentActivity()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(view2);
        tv_progress_title = view2.findViewById(R.id.tv_progress_title);
        tv_progress = view2.findViewById(R.id.tv_progress);
        progressBar3 = view2.findViewById(R.id.progressBar3);
    }

    /**
     * 上传附件的通用方法
     * @param i      列表下标
     * @param type   1:店铺照片  2：营业执照
     * @throws ClientException
     * @throws ServiceException
     * @throws IOException
     */
    private void UpLoadStoreImage(int i,int type) throws ClientException, ServiceException, IOException {
        // uploadSync2 builds the request, and the item's path becomes the object key right away,
        // before the upload finishes, so the later submit sends keys for the new images.
        PutObjectRequest request = null;
        if (type == 1){//店铺照片
            request = OssFileUploadUtil.uploadSync2(pic.get(i).path, OssFileUploadUtil.NameSpace.STOREPHOTO);
            pic.get(i).path = request.getObjectKey();
        }else {//营业执照
            request = OssFileUploadUtil.uploadSync2(picLicencesList.get(i).path, OssFileUploadUtil.NameSpace.BUSINESSLICENSE);
            picLicencesList.get(i).path = request.getObjectKey();
        }

        // Runs the upload asynchronously; every view update from the callbacks is posted with
        // runOnUiThread.
        OssFileUploadUtil.asyncPutObject(request, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                successNum++;
                runOnUiThread(()->{
                    tv_progress_title.setText("共" + (picNum+licenseNum) +"张照片");
                    tv_progress.setText("正在上传第" + (successNum+1) + "张照片");
                    Log.i("test", "successNum="+successNum+"...picNum="+picNum+"...licenseNum="+licenseNum);
                    // Integer percentage of finished uploads: 2 of 3 gives 2*100/3 = 66.
                    progressBar3.setProgress(successNum*100/(picNum+licenseNum));
                });
                // When the last upload finishes, the counters are reset, the dialog is closed and
                // the profile is submitted on the UI thread; finish() is called right after that
                // work is posted.
                if (successNum==picNum+licenseNum){
                    runOnUiThread(()->{
                        picNum = 0;
                        licenseNum = 0;
                        successNum = 0;
                        dialog.dismiss();
                        UpdateShopDate();
                    });
                    finish();
                }
                Log.i("test", "UploadSuccess");
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                // Any single failure closes both dialogs and shows a toast, while other uploads
                // started in the same save keep running.
                dialog.dismiss();
                LoadingDialog.hide();
                ToastUtil.show(getCurrentActivity(), "上传失败");
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Flag 1 deletes from the store photo list and any other value from the licence list; i must
     * be a valid index in that static list.
     */
    public void DeleteLicenceImage(int i,int flag){
        if(flag==1){
            OssFileUploadUtilDeleteFile(flag,delPic.get(i));
        }else {
            OssFileUploadUtilDeleteFile(flag,delLince.get(i));
        }
    }


    /**
     * Deletes one stored object. On success the shared counter goes up, and the matching list is
     * cleared once the counter equals its size; a failure is only logged.
     */
    public void  OssFileUploadUtilDeleteFile(final int flags,String ObjectNames){
        OssFileUploadUtil.deleteFile(ObjectNames, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest ossRequest, OSSResult ossResult) {
                Log.i("test", "删除success!");
                delNum = delNum+1;
                if (flags == 1){
                    if (delNum == delPic.size())
                        delPic.clear();
                }else {
                    if (delNum == delLince.size())
                        delLince.clear();
                }

            }

            @Override
            public void onFailure(OSSRequest ossRequest, ClientException e, ServiceException serviceException) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Submits through a fresh cached store info lookup; an error is only logged.
     */
    final void UpdateShopDate() {
        presenter.loadCachedStoreInfo(response -> {
            setUpdateShop(response.getResult());
        },error->{
            Log.e(TAG, "error", error);
        });
    }

    /**
     * Checks the two names again, then joins each image list's paths with commas, for example
     * paths "a" and "b" give "a,b", and an empty list gives "".
     */
    private void setUpdateShop(ShopDate shopDate) {
        if (etShopName.getText().toString().trim().isEmpty()) {
            ToastUtil.show(getCurrentActivity(), "店铺名称或不能为空");
        } else if (tvShopUserName.getText().toString().trim().isEmpty()){
            ToastUtil.show(getCurrentActivity(), "店主名称不能为空");
        }else {
            String picMiddlePath = "";
            if (pic.size() > 0) {
                for (int i = 0; i < pic.size(); i++) {
                    if (i == 0) {
                        picMiddlePath = pic.get(i).path;
                    } else {
                        picMiddlePath = picMiddlePath + "," + pic.get(i).path;
                    }
                }
            }
            String licMiddlePath = "";
            if (picLicencesList.size() > 0) {
                for (int i = 0; i < picLicencesList.size(); i++) {
                    if (i == 0) {
                        licMiddlePath = picLicencesList.get(i).path;
                    } else {
                        licMiddlePath = licMiddlePath + "," + picLicencesList.get(i).path;
                    }
                }
            }
            // The arguments are positional and must follow the presenter's parameter order. The
            // store name and owner name come from the edit fields, several slots get empty
            // strings, and all other values come from the ShopDate.
            presenter.updateShopDate(shopDate.getAddr(),
                    shopDate.getAreaid(),
                    shopDate.getCityid(),
                    "",
                    shopDate.getLatitude(),
                    licMiddlePath,
                    shopDate.getLongitude(),
                    shopDate.getMemo(),
                    "",
                    shopDate.getMgrscope(),
                    etShopName.getText().toString().trim(),
                    shopDate.getPersonnum(),
                    "",
                    shopDate.getProvinceid(),
                    shopDate.getSize()
                    , picMiddlePath,
                    tvShopUserName.getText().toString().trim(), "", response -> {
                        // On success the trimmed store name is saved under STORENAME in shared
                        // preferences and the screen closes; on failure only the message is shown.
                        if (response.isSuccess()) {
                            LoadingDialog.hide();
                            ToastUtil.show(getCurrentActivity(), response.getMsg());
                            SharedPreferencesUtil.saveData(getApplicationContext(), SharedPreferencesCommon.STORENAME, etShopName.getText().toString().trim());//存储店铺名称
                            finish();
                        } else {
                            ToastUtil.show(getCurrentActivity(), response.getMsg());
                            LoadingDialog.hide();
                        }
                    }, error -> {
                        Log.e(TAG, "error", error);
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片删除
        if(resultCode == 1005 && data != null && requestCode == 101){
            List<ImageItem> delimagelist = (ArrayList<ImageItem>) data.getSerializableExtra("delimagelist");
            if (delimagelist.size()>0){
                if ("1".equals(pictureFlag)) {
                    // The list is rebuilt from this result, so an earlier selection from the same
                    // picker is discarded.
                    delPic.clear();
                    for (int i = 0; i < delimagelist.size(); i++) {
                        if (delimagelist.get(i).internet==true){
                            delPic.add(delimagelist.get(i).path);
                        }
                    }
                }else if ("2".equals(pictureFlag)){
                    delLince.clear();
                    for (int i = 0; i < delimagelist.size(); i++) {
                        if (delimagelist.get(i).internet==true){
                            delLince.add(delimagelist.get(i).path);
                        }
                    }
                }
            }

        }else {
            // Every other result is applied to the ShopDate from a fresh lookup in
            // setResultBackData.
            presenter.loadCachedStoreInfo(response -> {
                setResultBackData(response.getResult(),requestCode,data);
            },error->{
                Log.e(TAG, "error", error);
            });
        }

    }

    /**
     * A null intent, as returned when a screen is closed without a result, is ignored.
     */
    private void setResultBackData(ShopDate shopDate,  int requestCode, Intent data) {
        if(data == null){
            return;
        }
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            case 25:
                shopDate.setMgrscope(bundle.getString("ms"));
                tvShopManageScope.setText(shopDate.getMgrscope());
                break;
            case 26:
                shopDate.setMemo(bundle.getString("miaoshu"));
                tvShopDescribe.setText(shopDate.getMemo());
                break;
            case 24:
                // An empty address leaves the whole location unchanged; otherwise the coordinates,
                // ids and names all come from the returned bundle.
                if (!"".equals(bundle.getString("address"))) {


                    shopDate.setLatitude(bundle.getString("latitude"));
                    shopDate.setLongitude(bundle.getString("longitude"));

                    shopDate.setProvinceid(bundle.getString("provinceId"));
                    shopDate.setCityid(bundle.getString("cityId"));
                    shopDate.setAreaid(bundle.getString("areaId"));
                    shopDate.setProvinceName(bundle.getString("province"));
                    shopDate.setCityName(bundle.getString("city"));
                    shopDate.setAreaName(bundle.getString("area"));
                    shopDate.setAddr(bundle.getString("address"));

                    tvShopAddress.setText(shopDate.getProvinceName() + ">" + shopDate.getCityName() + ">" + shopDate.getAreaName() + ">" + shopDate.getAddr());
                }
                break;
            case 31:
                // The picker returns the full list, which replaces pic, including its internet
                // flags, and the count label is updated.
                pic = (ArrayList<ImageItem>) bundle.get("photoList");
                tvPicTwo.setText("已选择" + pic.size() + "张照片");
                break;
            case 32:
                // Same as case 31, for the licence list.
                picLicencesList = (ArrayList<ImageItem>) bundle.get("photoList");
                tvPicThree.setText("已选择" + picLicencesList.size() + "张照片");
                break;
        }
    }

}
