/*
 * Shows a withdrawal bank account that has already been submitted, with its review state taken
 * from the "checkStatus" extra ("0" pending, "1" passed, "2" failed, per the field comment).
 * onCreate binds the views and wires the listeners. It sets the modify button's visibility from
 * the status, creates the presenter, asks for account data through getData and then shows the
 * loading state. On success, the callback fills the text views, sets the failure banner and the
 * personal-account section, and passes the ID photo paths to loadOssPath, which rebuilds the
 * horizontal photo list. The modify button leads to ChangeAccountActivity for status "1" and to
 * CashBankActivity for status "2". The authorization link sends the displayed fields as JSON to a
 * web page.
 */
package com.solverel.ui.mine.balance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presentaion.UserPresentation;
import com.solverel.common.okhttp.formvp.presenter.UserPresenter;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.mine.balance.adapter.CashPersonIdPictureAdapter;
import com.solverel.ui.mine.balance.bean.AccountNumber;
import com.solverel.ui.mine.balance.bean.IdImageItem;
import com.solverel.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 已填写银行信息，修改、申请银行页面
 */
public class CashWithdrawHasBankInfoActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_fail_pass)
    TextView tvFailPass;

    @BindView(R.id.fl_fail_pass)
    FrameLayout flFailPass;
    @BindView(R.id.view_top_separator)
    View viewTopSeparator;
    @BindView(R.id.tv_bank_choose)
    TextView tvBankChoose;
    @BindView(R.id.ll_bankaccount_select)
    RelativeLayout llBankAccountSelect;
    @BindView(R.id.tv_subbank)
    TextView tvSubBank;
    @BindView(R.id.et_fill_banknumber)
    TextView etFillBankNumber;
    @BindView(R.id.et_fill_companyname)
    TextView etFillCompanyName;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.pay_number_recyclerview)
    RecyclerView payNumberRecyclerView;
    @BindView(R.id.tv_authorize_link)
    TextView tvAuthorizeLink;
    @BindView(R.id.ll_personal_account)
    LinearLayout llPersonalAccount;
    @BindView(R.id.modify_pay_account_btn)
    Button modifyPayAccountBtn;
    @BindView(R.id.ll_tixian_bank)
    LinearLayout llTiianBank;
    @BindView(R.id.tv_payee_info)
    TextView tvPayeeInfo;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.tv_payee_id)
    TextView tvPayeeId;
    @BindView(R.id.tv_faren_name)
    TextView tvFarenName;
    @BindView(R.id.tv_faren_number)
    TextView tvFarenNumber;
    @BindView(R.id.status_view)
    TStatusView statusView;

    /**
     * Owns the horizontal ID photo list; created in onCreate before getData can call loadOssPath
     * on it.
     */
    private CashPersonIdPictureAdapter adapter;
    /**
     * Created in onCreate just before getData, which uses it at once; moving getData above this
     * line would dereference null.
     */
    private UserPresentation.Presenter presenter;
    /**
     * Set once in onCreate from the intent and read by both switches there and again by the load
     * callback, so the banner and the button agree on one status.
     */
    private String checkStatus ;//审核状态 0审核中 1通过 2未通过
    /**
     * Null until a successful load; the authorization link copies it into the JSON as it stands at
     * click time.
     */
    private String storeName ;//店铺名称


    /**
     * Passes the status as a String extra; only "0", "1" and "2" match a switch case, and any
     * other value leaves the button and banner as inflated.
     */
    public static void open(Context context,String checkStatus){
        Intent intent = new Intent(context,CashWithdrawHasBankInfoActivity.class);
        intent.putExtra("checkStatus",checkStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_casebank_info);
        ButterKnife.bind(this);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("天天钱包");
        checkStatus = getIntent().getStringExtra("checkStatus");
        // Horizontal, non-reversed layout so the front, back and handheld ID photos sit side by
        // side in that order.
        payNumberRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adapter =new CashPersonIdPictureAdapter(this);
        payNumberRecyclerView.setAdapter(adapter);
        modifyPayAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" does nothing here; the button is also hidden for that status below,
                // so it cannot normally be tapped.
                switch (checkStatus){
                    case "1":
                        // 完善账号信息
                        ChangeAccountActivity.open(CashWithdrawHasBankInfoActivity.this);
                        // Finishing after starting the edit screen removes this page from the back
                        // stack, so returning does not show stale account data.
                        CashWithdrawHasBankInfoActivity.this.finish();
                        break;
                    case "2":
                        //修改账号信息   CashBankActivity
                        CashBankActivity.open(CashWithdrawHasBankInfoActivity.this);
                        CashWithdrawHasBankInfoActivity.this.finish();
                        break;
                    case "0":
                        break;
                }
            }
        });
        //根据状态设置显示内容
        switch (checkStatus){
            // Statuses "1" and "2" both show the button and differ only in where the click leads;
            // "0" hides it.
            case "1":
                //可编辑
                modifyPayAccountBtn.setVisibility(View.VISIBLE);
                break;
            case "2":
                //可编辑
                modifyPayAccountBtn.setVisibility(View.VISIBLE);
                break;
            case "0":
                modifyPayAccountBtn.setVisibility(View.GONE);
                break;
        }
        presenter = new UserPresenter(this);
        getData();
        tvAuthorizeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built at click time from the views' current text. If the load has not succeeded
                // yet, the values are whatever the layout shows and storeName is still null.
                Map<String,Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("entrustName",tvFarenName.getText().toString());
                stringObjectMap.put("entrustId",tvFarenNumber.getText().toString());
                stringObjectMap.put("commissionedName",tvPayName.getText().toString());
                stringObjectMap.put("commissionedId",tvPayNumber.getText().toString());

                stringObjectMap.put("accountName",etFillCompanyName.getText().toString());
                stringObjectMap.put("accountBank",tvBankChoose.getText().toString());
                stringObjectMap.put("accountSubBank",tvSubBank.getText().toString());
                stringObjectMap.put("accountId",etFillBankNumber.getText().toString());
                stringObjectMap.put("storeName",storeName);
                // Sent as the number 0, not a string, because the map holds Object values and Gson
                // writes an Integer as a JSON number.
                stringObjectMap.put("showAgree",0);
                String json = new Gson().toJson(stringObjectMap);
                WebViewActivity.open(CashWithdrawHasBankInfoActivity.this,"https://app.example/web/store/authorization/storecash.html",json);
            }
        });
        // This runs after the request has been issued. A successful response replaces it with
        // finish(), and a failed response replaces it with showEmpty(msg). A thrown error is
        // logged and also replaces it with showEmpty.
        statusView.showLoading();
    }

    private void getData(){
        // The first consumer handles any server reply and the second handles a thrown error; both
        // end the loading state started in onCreate.
        presenter.accountNumber(new Consumer<BaseResponse<AccountNumber>>() {
            @Override
            public void accept(BaseResponse<AccountNumber> accountNumberBaseResponse) throws Exception {
                // A reply with isSuccess false keeps the form empty and shows the server's message
                // in the status view instead.
                if (accountNumberBaseResponse.isSuccess()){
                    statusView.finish();
                    AccountNumber accountNumber = accountNumberBaseResponse.getResult();
                    //填充信息
                    tvBankChoose.setText(accountNumber.getBank());
                    tvSubBank.setText(accountNumber.getBankBranch());
                    etFillBankNumber.setText(accountNumber.getCardno());
                    etFillCompanyName.setText(accountNumber.getName());
                    tvPayName.setText(accountNumber.getPayee());
                    tvPayNumber.setText(accountNumber.getPayeeNo());
                    tvFarenName.setText(accountNumber.getLegalPerson());
                    tvFarenNumber.setText(accountNumber.getLegalNo());
                    storeName = accountNumber.getStoreName();
                    // The reason text is written before the status switch. Status "0" then
                    // overwrites it with the pending notice, "1" hides it, and "2" shows it; an
                    // empty or null reason falls back to the fixed unknown-reason text.
                    if (TextUtils.isEmpty(accountNumber.getReason())){
                        tvFailPass.setText("审核未通过：未知原因");
                    }else {
                        tvFailPass.setText("审核未通过："+accountNumber.getReason());
                    }
                    //设置状态  0审核中 1通过 2未通过
                    switch (checkStatus){
                        case "1":
                            //可编辑
                            flFailPass.setVisibility(View.GONE);
                            break;
                        case "2":
                            //可编辑
                            flFailPass.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            tvFailPass.setText("提现账号审核中，请耐心等待");
                            flFailPass.setVisibility(View.VISIBLE);
                            break;
                    }

                    //加载快照图片
                    loadOssPath(accountNumber.getHandCardPath(),accountNumber.getUserCardPath());
                    //判断提现方式
                    if ("1".equals(accountNumber.getType())){
                        llPersonalAccount.setVisibility(View.VISIBLE);
                        tvAuthorizeLink.setVisibility(View.VISIBLE);
                    }else {
                        llPersonalAccount.setVisibility(View.GONE);
                        tvAuthorizeLink.setVisibility(View.GONE);
                    }

                }else {
                    statusView.showEmpty(accountNumberBaseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG,"error",throwable);
                statusView.showEmpty("加载失败，请稍后重试");
            }
        });
    }

    /**
     * Builds the adapter's list in the order front, back, handheld. Both paths empty gives an
     * empty list, which still replaces the old data.
     */
    private void loadOssPath(String handCardPath,String userCardPath){
        ArrayList<IdImageItem> list  = new ArrayList<>();

        // The ID card path must hold exactly two comma-separated parts: "f.jpg,b.jpg" yields front
        // f.jpg and back b.jpg, while "a,b,c" (three parts) or "a.jpg," (split drops the trailing
        // empty part, leaving one) adds nothing.
        if (!TextUtils.isEmpty(userCardPath) && userCardPath.contains(",")){
            String[] split = userCardPath.split(",");
            if (split != null && split.length == 2){
                IdImageItem item0 =new IdImageItem();
                item0.path = split[0];
                item0.des = "身份证正面";
                IdImageItem item =new IdImageItem();
                item.path = split[1];
                item.des = "身份证背面";
                list.add(item0);
                list.add(item);
            }
        }

        // The handheld photo is independent of the pair above, so it can appear alone when the ID
        // card path is malformed.
        if (!TextUtils.isEmpty(handCardPath)){
            IdImageItem item = new IdImageItem();
            item.path = handCardPath;
            item.des = "手持身份证照片";
            list.add(item);
        }
        adapter.setDataList(list);
    }

}
