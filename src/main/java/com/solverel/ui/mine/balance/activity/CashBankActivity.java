/*
 * Lets a user view and edit the bank account that receives withdrawals, either as a company
 * account (type 0) or as a personal account (type 1). onCreate binds the views and wires the click
 * handlers and photo tiles, then getData fetches the saved account through the presenter and fills
 * the form; for a personal account it also loads the saved hand-held and ID-card photos by remote
 * path. Switching mode in onClick either restores the fetched values, when the chosen mode matches
 * oldType, or blanks the form. Photos come back through onActivityResult, routed by request code
 * and by the from field, and images removed along the way collect in delImageList. The submit
 * button checks fields in a fixed order, and saveUserInfo sends everything, posting
 * CashRefreshEvent and finishing on success.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.base.progress.TProgressDialogFragment;
import com.solverel.common.entity.event.CashRefreshEvent;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.photo.bean.CaseAuthImage;
import com.solverel.common.photo.bean.CaseIDCardImage;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.CashAddAttorneyAdapter;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.mine.balance.fragment.ChoosePhotoDialogFragment;
import com.solverel.ui.webview.WebViewActivity;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBankActivity extends BasePresenterActivity implements View.OnClickListener, IEventBus {

    /**
     * Starts true, so initView's call to isCompanyOrPerson shows company mode until getData
     * reports a personal account; isCompanyOrPerson derives type from this flag.
     */
    private boolean isCompany = true;
    @BindView(R.id.company_IDCard_img)
    ImageView company_IDCard_img;
    @BindView(R.id.person_IDCard_img)
    ImageView person_IDCard_img;
    @BindView(R.id.crash_add_attorney_image)
    ImageView crash_add_attorney_image;
    @BindView(R.id.crash_add_attorney_recyclerview)
    RecyclerView crashAddAttorneyRecyclerview;
    @BindView(R.id.crash_add_id_image_front)
    ImageView crashAddIdImageFront;
    @BindView(R.id.crash_add_id_image_back)
    ImageView crashAddIdImageBack;
    @BindView(R.id.del_crash_add_id_image_front)
    ImageView delCrashAddIdImageFront;
    @BindView(R.id.del_crash_add_id_image_back)
    ImageView delCrashAddIdImageBack;

    @BindView(R.id.et_fill_companyname)
    EditText et_fill_companyname;
    @BindView(R.id.ll_company_IDCard)
    LinearLayout ll_company_IDCard;
    @BindView(R.id.tv_company_IdCard)
    TextView tvCompanyIdCard;
    @BindView(R.id.ll_person_IDCard)
    LinearLayout ll_person_IDCard;
    @BindView(R.id.tv_person_IdCard)
    TextView tvPersonIdCard;

    @BindView(R.id.et_subbranch_name)
    EditText etSubBranchName;
    @BindView(R.id.tixian_sure_btn)
    Button tixian_sure_btn;
    @BindView(R.id.ll_tixian_bank)
    View ll_tixian_bank;
    @BindView(R.id.tv_bank_choose)
    TextView tv_bank_choose;
    @BindView(R.id.et_fill_banknumber)
    EditText et_fill_banknumber;
    @BindView(R.id.ll_bankaccount_select)
    RelativeLayout ll_bankaccount_select;
    @BindView(R.id.et_faren_name)
    EditText etFarenName;
    @BindView(R.id.et_faren_ic_id)
    EditText etFarenIcId;
    @BindView(R.id.tv_pay_name)
    EditText etPayName;
    @BindView(R.id.tv_pay_ic_id)
    EditText etPayIcId;
    @BindView(R.id.show_personal_view)
    LinearLayout show_personal_view;
    @BindView(R.id.personal_authorize_hint_two)
    TextView personal_authorize_hint_two;
    @BindView(R.id.personal_authorize_hint_three)
    TextView personal_authorize_hint_three;

    /**
     * These codes let onActivityResult tell results apart; the front and back codes are passed to
     * ImagePreviewDelActivity when an existing ID photo is previewed.
     */
    public static final int REQUESTCODEATTORNEY = 1;
    public static final int REQUESTCODEID = 2;
    public static final int REQUEST_CODE_ID_FRONT = 3;
    public static final int REQUEST_CODE_ID_BACK = 4;

    private ChoosePhotoDialogFragment choosePhotoDialogFragment;

    /**
     * selAuthImageList holds the hand-held ID photo, at most one given initRecyclerView's rules;
     * it is the adapter's data, and its first path is what saveUserInfo submits. selIDImageList is
     * rebuilt at save time.
     */
    public ArrayList<ImageItem> selAuthImageList = new ArrayList<>();
    public ArrayList<ImageItem> selIDImageList = new ArrayList<>();
    /**
     * Snapshot of the hand-held photo list taken in loadOssPath, copied back into selAuthImageList
     * when the user switches back to the account type the server reported.
     */
    public ArrayList<ImageItem> oldSelAuthImageList = new ArrayList<>();

    private CashAddAttorneyAdapter adapter;

    /**
     * Current front and back ID photos; null means the tile shows its placeholder and submit is
     * blocked.
     */
    private ImageItem imageItemFront;
    private ImageItem imageItemBack;

    /**
     * Server-loaded photos kept so that switching back to oldType can restore them after the other
     * mode cleared the current ones.
     */
    private ImageItem oldImageItemFront;
    private ImageItem oldImageItemBack;

    /**
     * Images the user removed, from preview results and EventBus events; passed to
     * saveAccountReceive with the save.
     */
    private List<ImageItem> delImageList = new ArrayList<>();

    /**
     * Selection limit for the hand-held photo, set to 1 before the picker opens.
     */
    private int maxImgCount = 1;

    /**
     * Records which tile opened the photo dialog: 0 for the hand-held photo, 2 for the ID front, 3
     * for the ID back. The 1001 branch of onActivityResult reads it to decide where picked images
     * go.
     */
    private int from = 0;

    @BindView(R.id.status_view)
    TStatusView statusView;

    private UserPresentation.Presenter presenter;

    /**
     * Created once per activity; saveUserInfo dismisses it first if it is still added, so a
     * repeated submit does not show it twice.
     */
    private TProgressDialogFragment progressDialogFragment = TProgressDialogFragment.newInstance("");
    /**
     * Account values as fetched by getData; the mode toggles in onClick restore the form from
     * these when switching back to oldType.
     */
    private String bank;
    private String cardno;
    private String subBrank;
    private String name;
    private String payeeName;
    private String payeeId;
    private String legalPerson;
    private String legalNo;
    /**
     * type is the mode being edited (0 company, 1 personal) and is what saveUserInfo sends;
     * oldType is the mode the server returned and is only assigned in getData.
     */
    private int type;
    private int oldType;

    private String userAuth;
    /**
     * Remote paths from the server: handCardPath is a single hand-held photo, and userCardPath
     * holds front and back joined by a comma.
     */
    private String handCardPath;
    private String userCardPath;
    @BindView(R.id.ll_whole_permission)
    LinearLayout llWholePermission;
    @BindView(R.id.iv_permission)
    ImageView ivPermission;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_permission_book)
    TextView tvPermissionBook;
    @BindView(R.id.ll_permission)
    LinearLayout llPermission;
    @BindView(R.id.tv_payee_id_tip)
    TextView tvPayeeIdTip;
    @BindView(R.id.tv_payee_name_tip)
    TextView tvPayeeNameTip;
    @BindView(R.id.tv_payee_info_tip)
    TextView tvPayeeInfoTip;


    /**
     * The store name is sent to the authorization page; the share values are filled only when the
     * response carries a share object.
     */
    private String stroeName;
    private String shareMemo;
    private String shareUrl;
    private String sharePath;
    private String shareTitle;

    /**
     * Request code for the bank chooser; its result replaces the bank and clears the fields that
     * depend on it.
     */
    public static final int REQUESRCODE = 103;

    /**
     * Starts the screen with no extras; everything shown is fetched in onCreate.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CashBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casebank);
        // Binding must come before initView and getData, because both touch the @BindView fields
        // at once.
        ButterKnife.bind(this);
        choosePhotoDialogFragment = new ChoosePhotoDialogFragment();
        // The presenter is created before getData, which calls it straight away.
        presenter = new UserPresenter(this);
        initView();
        getData();
        // The loading state stays until getData's callback calls finish or showEmpty.
        statusView.showLoading();
    }

    /**
     * Set only when a result with code 100 and back == 1 arrives; a personal account cannot be
     * submitted while it is false.
     */
    private boolean isPermissionChecked = false;

    private void initView() {
        WindowsUtil.setTitleCompat(this, "天天钱包");
        View back = findViewById(R.id.top_back);
        // Html.fromHtml gives each hint two colours: the label in dark grey and the count note in
        // light grey.
        personal_authorize_hint_two.setText(Html.fromHtml("<font  color=\"#333333\">收款人手持身份证照片</font><font color=\"#999999\">(上传一张)</font>"));
        personal_authorize_hint_three.setText(Html.fromHtml("<font  color=\"#333333\">收款人身份证照片</font><font color=\"#999999\">(上传正反两面各一张)</font>"));
        tv_bank_choose.setHint("请选择银行");
        back.setOnClickListener(this);
        tvCompanyIdCard.setOnClickListener(this);
        company_IDCard_img.setOnClickListener(this);
        tvPersonIdCard.setOnClickListener(this);
        person_IDCard_img.setOnClickListener(this);
        tixian_sure_btn.setOnClickListener(this);
        ll_bankaccount_select.setOnClickListener(this);
        crash_add_attorney_image.setOnClickListener(this);
        llWholePermission.setOnClickListener(this);
        // Applies the default company mode before any data arrives.
        isCompanyOrPerson();
        initRecyclerView();
    }

    private void initRecyclerView() {
        crashAddAttorneyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CashAddAttorneyAdapter(this);
        adapter.setDataList(selAuthImageList);
        // Tapping the add tile opens the photo dialog only while the list is empty; together with
        // a select limit of 1, this keeps at most one hand-held photo.
        adapter.setOnSelectPhoto(view -> {
            from = 0;
            maxImgCount = 1;
            if (selAuthImageList.size() == 0) {
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                choosePhotoDialogFragment.setHead(false);
                choosePhotoDialogFragment.setCrop(false);
                choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
            }
        });
        // Clicking any item empties the whole list, because it only ever holds the single photo;
        // the position is not used.
        adapter.getItemClicklistent(position -> {
            selAuthImageList.clear();
            adapter.setDataList(selAuthImageList);
        });
        crashAddAttorneyRecyclerview.setAdapter(adapter);
        crashAddAttorneyRecyclerview.setItemAnimator(new DefaultItemAnimator());

        // initRecyclerView runs before getData is called, so both ID items are still null here and
        // both delete icons start invisible.
        if (imageItemFront != null) {
            delCrashAddIdImageFront.setVisibility(View.VISIBLE);
        } else {
            delCrashAddIdImageFront.setVisibility(View.INVISIBLE);
        }
        if (imageItemBack != null) {
            delCrashAddIdImageBack.setVisibility(View.VISIBLE);
        } else {
            delCrashAddIdImageBack.setVisibility(View.INVISIBLE);
        }

        crashAddIdImageFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a photo present, a tap previews it with delete support and the result
                // returns under REQUEST_CODE_ID_FRONT; otherwise from = 2 marks the next picker
                // result as the front side.
                if (imageItemFront != null) {
                    ArrayList<ImageItem> selectImgList = new ArrayList<>();
                    selectImgList.add(imageItemFront);
                    ImagePreviewDelActivity.startForResult(CashBankActivity.this, selectImgList, 0, REQUEST_CODE_ID_FRONT);

                } else {
                    from = 2;
                    ImagePicker.getInstance().setSelectLimit(1);
                    choosePhotoDialogFragment.setHead(false);
                    choosePhotoDialogFragment.setCrop(false);
                    choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                }
            }
        });

        delCrashAddIdImageFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes submit fail the front-photo check until a new photo is
                // added.
                imageItemFront = null;
                crashAddIdImageFront.setImageResource(R.drawable.icon_addpic_ic_postive);
                delCrashAddIdImageFront.setVisibility(View.INVISIBLE);
            }
        });

        crashAddIdImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the front tile: preview under REQUEST_CODE_ID_BACK, or from = 3 so the
                // picked image becomes the back side.
                if (imageItemBack != null) {
                    ArrayList<ImageItem> selectImgList = new ArrayList<>();
                    selectImgList.add(imageItemBack);
                    ImagePreviewDelActivity.startForResult(CashBankActivity.this, selectImgList, 0, REQUEST_CODE_ID_BACK);

                } else {
                    from = 3;
                    ImagePicker.getInstance().setSelectLimit(1);
                    choosePhotoDialogFragment.setHead(false);
                    choosePhotoDialogFragment.setCrop(false);
                    choosePhotoDialogFragment.show(getSupportFragmentManager(), "choosePhotoFragment");
                }
            }
        });

        delCrashAddIdImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes submit fail the back-photo check until a new photo is
                // added.
                imageItemBack = null;
                crashAddIdImageBack.setImageResource(R.drawable.icon_addpic_ic_negtive);
                delCrashAddIdImageBack.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * 获取银行账户信息
     */
    private void getData() {
        // On success, fills every field from AccountNumber and caches the values for later mode
        // switches; an unsuccessful response or a network error shows the status view's empty
        // state with a message.
        presenter.accountNumber(response -> {
                    if (response.isSuccess()) {
                        statusView.finish();
                        AccountNumber result = response.getResult();
                        cardno = result.getCardno();
                        bank = result.getBank();
                        subBrank = result.getBankBranch();
                        name = result.getName();
                        // Integer.parseInt throws NumberFormatException if the server type is not
                        // numeric, which ends this callback before the form is filled further.
                        type = Integer.parseInt(result.getType());
                        // oldType remembers the saved mode, so the mode toggles know when to
                        // restore the form and when to clear it.
                        oldType = type;

                        etSubBranchName.setText(subBrank);
                        // Moves the cursor to the end of the restored sub-branch text; skipped
                        // when the text is empty.
                        if (!TextUtils.isEmpty(subBrank)) {
                            etSubBranchName.setSelection(subBrank.length());
                        }
                        //点击切换显示
                        payeeName = response.getResult().getPayee();
                        payeeId = response.getResult().getPayeeNo();
                        legalPerson = response.getResult().getLegalPerson();
                        legalNo = response.getResult().getLegalNo();
                        stroeName = response.getResult().getStoreName();
                        etPayName.setText(payeeName);
                        etPayIcId.setText(payeeId);
                        etFarenName.setText(legalPerson);
                        etFarenIcId.setText(legalNo);

                        if (!TextUtils.isEmpty(bank)) {
                            tv_bank_choose.setText(bank);
                            tv_bank_choose.setTextColor(getResources().getColor(R.color.text_333333));
                        }
                        et_fill_banknumber.setText(cardno);
                        et_fill_companyname.setText(name);

                        // Only a personal account (1) switches the mode, loads the saved photos
                        // and shows the payee section; any other value keeps company mode.
                        if (type == 1) {
                            isCompany = false;
                            isCompanyOrPerson();
                            handCardPath = result.getHandCardPath();
                            userCardPath = result.getUserCardPath();
                            loadOssPath();
                            show_personal_view.setVisibility(View.VISIBLE);
                        } else {
                            show_personal_view.setVisibility(View.GONE);
                        }

                        // Share data is optional, so the share fields stay null when the response
                        // has none.
                        AccountNumber.ShareBean share = result.getShare();
                        if (share != null) {
                            shareUrl = share.getUrl();
                            shareMemo = share.getMemo();
                            sharePath = share.getPath();
                            shareTitle = share.getTitle();
                        }
                    } else {
                        statusView.showEmpty(response.getMsg());
                    }
                }, error -> {
                    Log.e(TAG, "error", error);
                    statusView.showEmpty("网络异常，请稍后重试");
                }
        );
    }


    /**
     * Turns the saved remote paths into ImageItems marked oldgoodsphoto with internet = true;
     * showAddIdImage treats items with that status as remote.
     */
    private void loadOssPath() {
        if (!TextUtils.isEmpty(handCardPath)) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = handCardPath;
            imageItem.status = "oldgoodsphoto";
            imageItem.internet = true;
            selAuthImageList.add(imageItem);
            // A copy rather than the same list, so later edits to selAuthImageList leave the
            // snapshot unchanged.
            oldSelAuthImageList = new ArrayList<>(selAuthImageList);
            adapter.setDataList(selAuthImageList);
            adapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(userCardPath)) {
            // userCardPath must read front,back: for example a,b gives front a and back b. A value
            // without a comma, or an empty one, resets both tiles to placeholders; a comma with
            // other than two parts leaves the tiles as they are.
            if (userCardPath.contains(",")) {
                String[] ping = userCardPath.split(",");
                if (ping != null) {
                    if (ping.length == 2) {
                        ImageItem imageItem1 = new ImageItem();
                        imageItem1.path = ping[0];
                        imageItem1.status = "oldgoodsphoto";
                        imageItem1.internet = true;
                        ImageItem imageItem2 = new ImageItem();
                        imageItem2.path = ping[1];
                        imageItem2.status = "oldgoodsphoto";
                        imageItem2.internet = true;
                        imageItemFront = imageItem1;
                        imageItemBack = imageItem2;
                        oldImageItemFront = imageItemFront;
                        oldImageItemBack = imageItemBack;
                        showAddIdImage();
                    }
                } else {
                    showDefalutAddIdImage();
                }
            } else {
                showDefalutAddIdImage();
            }
        } else {
            showDefalutAddIdImage();
        }
    }

    /**
     * Redraws both ID tiles from imageItemFront and imageItemBack. Null shows the placeholder and
     * hides the delete icon; server photos load through ImageUtil with a fixed base address put
     * before the stored path; locally picked photos load their file path through the ImagePicker
     * loader.
     */
    private void showAddIdImage() {
        if (imageItemFront == null) {
            delCrashAddIdImageFront.setVisibility(View.INVISIBLE);
            crashAddIdImageFront.setImageResource(R.drawable.icon_addpic_ic_postive);
        } else {
            if ("oldgoodsphoto".equals(imageItemFront.status)) {
                String url = "https://files.example/" + imageItemFront.path;
                ImageUtil.displayImageCache(url, crashAddIdImageFront);
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage(this, imageItemFront.path, crashAddIdImageFront, 0, 0);
            }
            delCrashAddIdImageFront.setVisibility(View.VISIBLE);
        }
        if (imageItemBack == null) {
            delCrashAddIdImageBack.setVisibility(View.INVISIBLE);
            crashAddIdImageBack.setImageResource(R.drawable.icon_addpic_ic_negtive);
        } else {
            if ("oldgoodsphoto".equals(imageItemBack.status)) {
                String url = "https://files.example/" + imageItemBack.path;
                ImageUtil.displayImageCache(url, crashAddIdImageBack);
            } else {
                ImagePicker.getInstance().getImageLoader().displayImage(this, imageItemBack.path, crashAddIdImageBack, 0, 0);
            }
            delCrashAddIdImageBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows placeholders on both tiles with the delete icons hidden; it does not clear
     * imageItemFront or imageItemBack.
     */
    private void showDefalutAddIdImage() {
        delCrashAddIdImageFront.setVisibility(View.INVISIBLE);
        delCrashAddIdImageBack.setVisibility(View.INVISIBLE);
        crashAddIdImageFront.setImageResource(R.drawable.icon_addpic_ic_postive);
        crashAddIdImageBack.setImageResource(R.drawable.icon_addpic_ic_negtive);
    }


    /**
     * Sets the toggle images, the field hints and the authorization row's visibility from
     * isCompany, and sets type to match; the row is shown only in personal mode.
     */
    private void isCompanyOrPerson() {
        if (isCompany) {
            company_IDCard_img.setImageResource(R.drawable.bank_xuanzhong);
            person_IDCard_img.setImageResource(R.drawable.bank_weixuanzhong);
            et_fill_banknumber.setHint("请填写企业开户号");
            et_fill_companyname.setHint("请填写企业名称");
            llWholePermission.setVisibility(View.GONE);
            type = 0;
        } else {
            company_IDCard_img.setImageResource(R.drawable.bank_weixuanzhong);
            person_IDCard_img.setImageResource(R.drawable.bank_xuanzhong);
            et_fill_banknumber.setHint("请填写个人卡号");
            et_fill_companyname.setHint("请填写开户人姓名");
            llWholePermission.setVisibility(View.VISIBLE);
            type = 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_IDCard_img:
            case R.id.tv_company_IdCard:
                // Going back to the saved mode 0 restores the cached account, legal-person values
                // and photos, with the payee fields blanked because company mode hides them; any
                // other case clears the form and photos. Either way showAddIdImage and the adapter
                // redraw the photos before the mode flags change.
                if (oldType == 0) {
                    if (!TextUtils.isEmpty(bank)) {
                        tv_bank_choose.setText(bank);
                        tv_bank_choose.setTextColor(getResources().getColor(R.color.text_333333));
                    }
                    et_fill_banknumber.setText(cardno);
                    et_fill_companyname.setText(name);
                    etSubBranchName.setText(subBrank);
                    if (!TextUtils.isEmpty(subBrank)) {
                        etSubBranchName.setSelection(subBrank.length());
                    }
                    etPayName.setText("");
                    etPayIcId.setText("");
                    etFarenName.setText(legalPerson);
                    etFarenIcId.setText(legalNo);
                    show_personal_view.setVisibility(View.GONE);

                    imageItemFront = oldImageItemFront;
                    imageItemBack = oldImageItemBack;
                    // A fresh copy, so edits made in this session do not change the snapshot.
                    selAuthImageList = new ArrayList<>(oldSelAuthImageList);
                } else {
                    tv_bank_choose.setText("");
                    et_fill_banknumber.setText("");
                    et_fill_companyname.setText("");
                    etSubBranchName.setText("");
                    etPayName.setText("");
                    etPayIcId.setText("");
                    etFarenName.setText("");
                    etFarenIcId.setText("");
                    show_personal_view.setVisibility(View.GONE);

                    imageItemFront = null;
                    imageItemBack = null;
                    selAuthImageList.clear();
                }
                showAddIdImage();
                adapter.setDataList(selAuthImageList);
                adapter.notifyDataSetChanged();
                isCompany = true;
                isCompanyOrPerson();
                break;

            case R.id.person_IDCard_img:
            case R.id.tv_person_IdCard:
                // Mirrors the company branch for personal mode, and also restores the payee name
                // and ID.
                if (oldType == 1) {
                    if (!TextUtils.isEmpty(bank)) {
                        tv_bank_choose.setText(bank);
                        tv_bank_choose.setTextColor(getResources().getColor(R.color.text_333333));
                    }
                    et_fill_banknumber.setText(cardno);
                    et_fill_companyname.setText(name);
                    etSubBranchName.setText(subBrank);
                    if (!TextUtils.isEmpty(subBrank)) {
                        etSubBranchName.setSelection(subBrank.length());
                    }
                    etPayName.setText(payeeName);
                    etPayIcId.setText(payeeId);
                    etFarenName.setText(legalPerson);
                    etFarenIcId.setText(legalNo);

                    imageItemFront = oldImageItemFront;
                    imageItemBack = oldImageItemBack;
                    selAuthImageList = new ArrayList<>(oldSelAuthImageList);

                    etFarenName.setText(legalPerson);
                    etFarenIcId.setText(legalNo);

                    show_personal_view.setVisibility(View.VISIBLE);
                } else {
                    tv_bank_choose.setText("");
                    et_fill_banknumber.setText("");
                    et_fill_companyname.setText("");
                    etSubBranchName.setText("");
                    etPayName.setText("");
                    etPayIcId.setText("");
                    etFarenName.setText("");
                    etFarenIcId.setText("");

                    imageItemFront = null;
                    imageItemBack = null;
                    selAuthImageList.clear();

                    show_personal_view.setVisibility(View.VISIBLE);
                }
                showAddIdImage();
                adapter.setDataList(selAuthImageList);
                adapter.notifyDataSetChanged();
                isCompany = false;
                isCompanyOrPerson();
                break;
            case R.id.tixian_sure_btn:
                // Checks run in this order and stop at the first failure with a toast: bank,
                // sub-branch, account number, account name, legal-person name and ID, payee name
                // and ID for personal accounts, the three photos, then the authorization for
                // personal accounts.
                String bankString = tv_bank_choose.getText().toString();
                // Text equal to the bank prompt counts as no bank chosen.
                if (TextUtils.isEmpty(bankString) || "请选择银行".equals(bankString)) {
                    ToastUtil.show(this, "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(etSubBranchName.getText().toString()) || "请输入支行名称".equals(etSubBranchName.getText().toString())) {
                    ToastUtil.show(this, "请输入支行");
                    return;
                }
                if (TextUtils.isEmpty(et_fill_banknumber.getText().toString())) {
                    ToastUtil.show(this, "请输入账号");
                    return;
                }
                // Numbers shorter than 15 characters are rejected: a 14-digit entry fails and a
                // 16-digit one passes.
                if (et_fill_banknumber.getText().length() < 15) {
                    ToastUtil.show(this, "请输入正确银行账号");
                    return;
                }
                if (TextUtils.isEmpty(et_fill_companyname.getText().toString().trim()) || et_fill_companyname.getText().toString().trim().startsWith("\n")) {
                    ToastUtil.show(this, "请输入户名");
                    return;
                }
                if (TextUtils.isEmpty(etFarenName.getText().toString())) {
                    ToastUtil.show(this, "请输入法人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etFarenIcId.getText().toString())) {
                    ToastUtil.show(this, "请输入法人身份证号");
                    return;
                }
                if (type == 1) {
                    if (TextUtils.isEmpty(etPayName.getText().toString())) {
                        ToastUtil.show(this, "请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etPayIcId.getText().toString())) {
                        ToastUtil.show(this, "请输入身份证号");
                        return;
                    }
                }

                if (imageItemFront == null) {
                    ToastUtil.show("请添加身份证正面照片");
                    return;
                }
                if (imageItemBack == null) {
                    ToastUtil.show("请添加身份证背面照片");
                    return;
                }
                // This check guarantees that get(0) in saveUserInfo has an element.
                if (selAuthImageList.size() == 0) {
                    ToastUtil.show("请添加手持身份证照片");
                    return;
                }

                // Company accounts skip the authorization requirement.
                if (type == 1 && !isPermissionChecked) {
                    ToastUtil.show("请点击同意天天爱车《委托收款授权书》");
                    return;
                }

                saveUserInfo();
                break;
            case R.id.ll_bankaccount_select:
                // Sends the current bank as an extra; the choice returns under REQUESRCODE.
                Intent intent = new Intent(this, CashChooseBankActivity.class);
                intent.putExtra("bank", bank);
                startActivityForResult(intent, REQUESRCODE);
                break;
            case R.id.ll_whole_permission://展示授权书，跳转到H5
                // A tap on a checked authorization unchecks it; a tap on an unchecked one opens
                // the authorization page, and only the result handled in onActivityResult can
                // check it.
                if (isPermissionChecked) {
                    isPermissionChecked = false;
                    ivPermission.setImageResource(R.mipmap.icon_not_permit);
                } else {
                    gotoShouquan();
                }
                break;
            case R.id.top_back:
                finish();
                break;

        }
    }

    /**
     * Puts the current form values and the store name into a map, turns it into JSON with Gson,
     * and opens the authorization page in WebViewActivity with that JSON; showAgree = 1 is sent
     * along with it.
     */
    private void gotoShouquan() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("entrustName", etFarenName.getText().toString());//委托人姓名
        paramsMap.put("entrustId", etFarenIcId.getText().toString());//委托人身份证号
        paramsMap.put("commissionedName", etPayName.getText().toString());//受托人姓名
        paramsMap.put("commissionedId", etPayIcId.getText().toString());//受托人身份证号
        paramsMap.put("accountName", et_fill_companyname.getText().toString());//户名
        paramsMap.put("accountBank", tv_bank_choose.getText().toString());//开户行
        paramsMap.put("accountSubBank", etSubBranchName.getText().toString());//支行
        paramsMap.put("accountId", et_fill_banknumber.getText().toString());//个人卡号
        paramsMap.put("storeName", stroeName);  //门店简称
        paramsMap.put("showAgree", 1);          //是否显示同意按钮
        WebViewActivity.open(this, "https://app.example/web/store/authorization/storecashAuthor/storecashAuthor.html", new Gson().toJson(paramsMap));
    }

    /**
     * 保存绑定银行账户信息
     */
    private void saveUserInfo() {
        // Saving goes on only when WindowsUtil.containsIllegalChar returns true; otherwise a toast
        // stops it before the progress dialog appears.
        if (!WindowsUtil.containsIllegalChar(et_fill_companyname.getText().toString())) {
            ToastUtil.show(this, "户名不能包含特殊字符！");
            return;
        }
        // Dismissing first means show is never called on a fragment that is already added.
        if (progressDialogFragment.isAdded()) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment.show(this);

        String bankString = tv_bank_choose.getText().toString();
        String companyname = et_fill_companyname.getText().toString();
        String bankaccount = et_fill_banknumber.getText().toString();
        // Rebuilt on every save so the list holds exactly front and then back; both are non-null
        // because onClick checked them before calling here.
        selIDImageList.clear();
        selIDImageList.add(imageItemFront);
        selIDImageList.add(imageItemBack);

        // Submits the single hand-held photo path, the ID images, the removed images and the form
        // values, including type. On success it posts CashRefreshEvent and closes the screen; on
        // failure the dialog closes and a toast shows the server message or a network hint.
        presenter.saveAccountReceive(selAuthImageList.get(0).path, selIDImageList, delImageList, bankString, etSubBranchName.getText().toString(), etPayName.getText().toString(), etPayIcId.getText().toString(), companyname, bankaccount, type, etFarenName.getText().toString(), etFarenIcId.getText().toString(),
                response -> {
                    progressDialogFragment.dismiss();
                    if (response.isSuccess()) {
                        ToastUtil.show("保存成功");
                        EventBus.getDefault().post(new CashRefreshEvent());
                        finish();
                    } else {
                        ToastUtil.show(response.getMsg());
                    }
                }, error -> {
                    progressDialogFragment.dismiss();
                    Log.e(TAG, "error", error);
                    ToastUtil.show("保存失败，请检查网络后重试");
                }
        );

    }

    @Override
    protected void onDestroy() {
        // Empties the shared image lists before the activity is torn down.
        selIDImageList.clear();
        selAuthImageList.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 with the extra back == 1 marks the authorization as agreed and
        // returns, whatever the request code; every other result falls through to the request-code
        // switch.
        if (resultCode == 100) {
            int result = data.getIntExtra("back", 0);
            if (result == 1) {
                isPermissionChecked = true;
                ivPermission.setImageResource(R.mipmap.icon_permit);
                return;
            }
        }
        switch (requestCode) {
            // A new bank makes the account name, number and sub-branch stale, so they are cleared.
            case REQUESRCODE:
                if (data != null) {
                    String banknum = data.getStringExtra("bank");
                    tv_bank_choose.setText(banknum);
                    tv_bank_choose.setTextColor(getResources().getColor(R.color.text_333333));
                    et_fill_companyname.setText("");
                    et_fill_banknumber.setText("");
                    etSubBranchName.setText("");
                }
                break;
            case REQUESTCODEATTORNEY:
                if (data != null) {
                    // Deleted items are added to delImageList; the returned selection replaces the
                    // hand-held list, or empties it when nothing came back.
                    List<ImageItem> delImages = (ArrayList<ImageItem>) data.getSerializableExtra("delimagelist");
                    if (delImages != null && delImages.size() > 0) {
                        delImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("delimagelist"));
                    }
                    List<ImageItem> selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selImageList != null && selImageList.size() > 0) {
                        selAuthImageList.clear();
                        selAuthImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
                        adapter.setDataList(selAuthImageList);
                    } else {
                        selAuthImageList.clear();
                        adapter.setDataList(selAuthImageList);
                    }
                }
                break;
            case REQUEST_CODE_ID_FRONT:
                // Front-side preview result: a non-empty deleted list means the user removed the
                // photo, so the field is cleared and the tile shows its placeholder again.
                List<ImageItem> delImages = (ArrayList<ImageItem>) data.getSerializableExtra("delimagelist");
                if (delImages != null && delImages.size() > 0) {
                    imageItemFront = null;
                    crashAddIdImageFront.setImageResource(R.drawable.icon_addpic_ic_postive);
                }
                break;
            case REQUEST_CODE_ID_BACK:
                // Back-side preview result, handled the same way as the front side.
                List<ImageItem> delImagesBack = (ArrayList<ImageItem>) data.getSerializableExtra("delimagelist");
                if (delImagesBack != null && delImagesBack.size() > 0) {
                    imageItemBack = null;
                    crashAddIdImageBack.setImageResource(R.drawable.icon_addpic_ic_negtive);
                }
                break;
            // Result code 1001 carries picked images, and the from field decides where they go: 0
            // appends them to the hand-held list, 2 sets the front photo and 3 sets the back
            // photo, each of the last two taking the first image.
            case 1001:
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        if (from == 0) {
                            selAuthImageList.addAll(images);
                            adapter.setDataList(selAuthImageList);
                            adapter.notifyDataSetChanged();
                        } else if (from == 2) {
                            imageItemFront = images.get(0);
                            ImagePicker.getInstance().getImageLoader().displayImage(this, imageItemFront.path, crashAddIdImageFront, 0, 0);
                            delCrashAddIdImageFront.setVisibility(View.VISIBLE);
                        } else if (from == 3) {
                            imageItemBack = images.get(0);
                            ImagePicker.getInstance().getImageLoader().displayImage(this, imageItemBack.path, crashAddIdImageBack, 0, 0);
                            delCrashAddIdImageBack.setVisibility(View.VISIBLE);
                        }

                    }
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread; the removed ID image is queued so the next save
     * sends it in delImageList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CaseIDCardImage caseIDCardImage) {
        delImageList.add(caseIDCardImage.getImageItem());
    }

    /**
     * Same queueing for a removed hand-held photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CaseAuthImage caseAuthImage) {
        delImageList.add(caseAuthImage.getImageItem());
    }


}
