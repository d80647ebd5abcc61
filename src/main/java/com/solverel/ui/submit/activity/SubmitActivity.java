/*
 * Drives an order confirmation screen. It reads an order map and an order number from the
 * launching intent, posts them as JSON under the "confirm" tag, and parses the reply into
 * goodsOrdersEntity. From that entity it renders the receiver address, fee list, per-store goods
 * and discount rows. Most user choices (payment or shipping type, urgent or logistics option,
 * coupon, discount checkbox, address) write into goodsOrdersEntity and then call refresh(), which
 * rebuilds the request from the entity through initRequestBody() so the server recalculates the
 * order. The submit button posts the same body under "save", and onDataSuccess dispatches each
 * reply by its tag. Changes made on other screens come back through onActivityResult and the two
 * EventBus handlers.
 */
package com.solverel.ui.submit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.GoodsConfirmOrderEntity;
import com.solverel.common.entity.SerializableMap;
import com.solverel.common.entity.event.SubmitAddressEventBus;
import com.solverel.common.entity.event.TransportSearchEventBus;
import com.solverel.common.okhttp.formvc.MyCollectModel;
import com.solverel.common.okhttp.formvc.SubmitModel;
import com.solverel.common.okhttp.formvc.ViewInterFace;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.LoadingDialog;
import com.solverel.common.utils.StringUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.views.ListenerScrollView;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.address.ChooseAddressActivity;
import com.solverel.ui.mine.address.ManageAddressActivity;
import com.solverel.ui.mine.coupon.activity.UserCouponActivity;
import com.solverel.ui.order.myorder.activity.MyOrderActivity;
import com.solverel.ui.submit.adapter.SubmitAdapter;
import com.solverel.ui.submit.adapter.SubmitDiscountAdapter;
import com.solverel.ui.submit.adapter.SubmitListener;
import com.solverel.ui.submit.adapter.SubmitPayAdapter;
import com.solverel.ui.submit.adapter.SubmitPupAdapter;
import com.solverel.ui.submit.adapter.SubmitUrgentLogisticAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for everything it drives: network replies (ViewInterFace), clicks,
 * layout changes on the root frame, and adapter callbacks (SubmitListener). Callbacks therefore
 * come back here rather than to separate objects.
 */
public class SubmitActivity extends BasePresenterActivity implements ViewInterFace, IEventBus, View.OnClickListener, View.OnLayoutChangeListener, SubmitListener {

    private FrameLayout fl_whole;
    private ListenerScrollView submit_scrollview;
    private RelativeLayout top_back;
    private RelativeLayout rl_save_order;
    private MyListView submit_listView,pay_listView,narrive_listView;
    private SubmitAdapter adapter;
    /**
     * Holds the latest confirm reply that parsed. It stays null until the first confirm succeeds.
     * While it is null, initRequestBody sends the intent's map unchanged. The pickers, coupon
     * results and event handlers index into it directly, so they rely on it having been set.
     */
    private GoodsConfirmOrderEntity goodsOrdersEntity;
    private LinearLayout lin_submit_address;
    private LinearLayout submit_rel_address,submit_rel_noaddress;
    private LinearLayout ll_tip_address;
    private TextView tv_submit_name,tv_submit_phone,tv_submit_address,tv_submit_totalPrice_big,tv_submit_totalPrice_small,tv_tip_address;
    private TStatusView t_status_view;
    /**
     * Shared by both picker dialogs and replaced each time one opens. The dismiss lambdas close
     * whichever dialog was created last.
     */
    private Dialog dialog;
    /**
     * Comes from the intent extra "orderinfo". Its map is sent as-is for the first confirm. Its
     * "orderList" size also bounds the rebuild loop in initRequestBody.
     */
    private SerializableMap serializableMap;
    /**
     * Set by onHandle type 4 just before the telephone statistics call. It is read when the
     * "telephone" reply arrives and passed to loginEaseChat.
     */
    private String im;
    private final MediaType JSONS = MediaType.parse("application/json; charset=utf-8");

    /**
     * Holds the pay or send list shown by the most recent showFkfsOrKdfs call. Item clicks read
     * the chosen entry from it by position.
     */
    private List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.PayAndSendBean> lists = null;
    /**
     * The first view handed over by the adapter callback. The picker writes the chosen type name
     * into it.
     */
    private TextView showView;

    /**
     * True when the last confirm returned an address with a name and street, or when an address
     * event carried a name. onClick uses it to choose between the choose-address and
     * manage-address screens.
     */
    private boolean isTure = false;
    private LinearLayout ll_bottom_layout;

    /**
     * Full address text with its label prefix. The scroll listener shows it in the floating tip,
     * and an empty value keeps the tip hidden.
     */
    private String address;
    /**
     * Sent as receiverAddrId. An empty value makes the submit button show a toast instead of
     * saving.
     */
    private String addressId;

    /**
     * Taken from the intent extra "corderNo". It is written both at the top level of the request
     * and into every per-store order map.
     */
    private String orderNo = "";

    /**
     * Both models take this activity as their view. Their replies arrive in onDataSuccess, keyed
     * by the tag passed with each request.
     */
    SubmitModel submitModel = new SubmitModel(this);
    MyCollectModel myCollectModel = new MyCollectModel(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // serializableMap and orderNo must be read before refresh(), because the first request
        // body is built from them. initView must run first as well, since refresh() uses
        // t_status_view. Setting isFirstIn makes the first successful confirm scroll back to the
        // top.
        setContentView(R.layout.activity_submit);
        WindowsUtil.setTitleCompat(this, "确认订单");
        serializableMap = (SerializableMap) getIntent().getExtras().get("orderinfo");
        orderNo = getIntent().getStringExtra("corderNo");
        isFirstIn = true;
        initView();
        refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a full-width bottom dialog that lists payment options (type 1) or shipping options
     * (type 2) for the store order at index. Picking an option writes its name into views[0],
     * stores its type code on that order as payType or sendType, and re-requests confirmation.
     */
    private void showFkfsOrKdfs(int index, List<Object> views, int type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        showView = (TextView) views.get(0);
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.item_sub_psfs, null);
        root.setGravity(Gravity.BOTTOM);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setContentView(root);

        // Making the window as wide as the display lets the dialog span the screen, since root is
        // inflated without a parent.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        root.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> {
            dialog.dismiss();
        });
        ListView listView  = root.findViewById(R.id.sub_listview_psfs);
        TextView tv_title = root.findViewById(R.id.tv_sub_choose_psfs);

        // type picks both the title and which list of the order at index is shown. The same lists
        // field is then read by the click handler below.
        if (type == 1) {
            tv_title.setText("请选择付款方式");
            lists = goodsOrdersEntity.getResult().getGoodsOrderDtos().get(index).getPayList();
        } else if (type == 2) {
            tv_title.setText("请选择快递方式");
            lists = goodsOrdersEntity.getResult().getGoodsOrderDtos().get(index).getSendList();
        }
        SubmitPupAdapter submitPupAdapter = new SubmitPupAdapter(this, lists);
        listView.setAdapter(submitPupAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The chosen name is displayed before the guard runs. The entity is only updated, and
            // refresh() only called, when the order at index exists.
            showView.setText(lists.get(position).getTypeName() + "");
            dialog.dismiss();
            if (null != goodsOrdersEntity && null != goodsOrdersEntity.getResult() && goodsOrdersEntity.getResult().getGoodsOrderDtos() != null
                    && goodsOrdersEntity.getResult().getGoodsOrderDtos().size() > 0 && goodsOrdersEntity.getResult().getGoodsOrderDtos().get(index) != null) {
                if (type == 1) {
                    goodsOrdersEntity.getResult().getGoodsOrderDtos().get(index).setPayType(lists.get(position).getType());
                } else if (type == 2) {
                    goodsOrdersEntity.getResult().getGoodsOrderDtos().get(index).setSendType(lists.get(position).getType());
                }
                // Re-sending confirm lets the server recompute totals with the new payType or
                // sendType. The whole screen is then rebuilt from the reply.
                refresh();//更新已选值
            }
        });
        dialog.show();
    }

    //显示加急或者指定物流
    private void showUrgentOrLogistic(int goodsOrderIndex,int orderFeeListIndex,TextView textView,String urgentOrLogisticType){
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.item_sub_psfs, null);
        root.setGravity(Gravity.BOTTOM);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setContentView(root);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        root.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> dialog.dismiss());
        ListView listView = root.findViewById(R.id.sub_listview_psfs);
        TextView tvSubChoose = root.findViewById(R.id.tv_sub_choose_psfs);
        if("4".equals(urgentOrLogisticType)){tvSubChoose.setText("请选择是否加急");}
        else if("5".equals(urgentOrLogisticType)){tvSubChoose.setText("请选择是否指定物流");}

        // The option list is captured once when the dialog opens. Clicks index into this snapshot,
        // not into whatever a later refresh loads.
        final List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean.ListBean> urgentList = goodsOrdersEntity.getResult().getGoodsOrderDtos().get(goodsOrderIndex).getOrderFeeList().get(orderFeeListIndex).getList();
        SubmitUrgentLogisticAdapter adapter = new SubmitUrgentLogisticAdapter(this,urgentList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            //加急和指定物流的选中项更新统一的接口返回
            if("4".equals(urgentOrLogisticType)){
                // For "4" the chosen name is shown and the option value becomes the fee entry's
                // subType. A confirm is then sent.
                textView.setText(urgentList.get(position).getName() + "");
                if(null != urgentList && urgentList.size() > 0){
                    goodsOrdersEntity.getResult().getGoodsOrderDtos().get(goodsOrderIndex).getOrderFeeList().get(orderFeeListIndex).setSubType(urgentList.get(position).getValue());
                    refresh();
                }

            } else if("5".equals(urgentOrLogisticType)){
                //指定物流的选中项
                if("50".equals(urgentList.get(position).getValue())){
                    textView.setText(urgentList.get(position).getName() + "");
                    goodsOrdersEntity.getResult().getGoodsOrderDtos().get(goodsOrderIndex).getOrderFeeList().get(orderFeeListIndex).setSubType(urgentList.get(position).getValue());
                    refresh();
                } else {
                    //点选是的话，跳转搜索界面
                    MyTransportSearchActivity.open(getCurrentActivity(),
                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(goodsOrderIndex).getStoreId(),
                            goodsOrderIndex,orderFeeListIndex,position,urgentList.get(position).getValue());
                }
            }
        });
        dialog.show();
    }

    /**
     * Binds every view and wires the click, layout and scroll listeners. The submit button is
     * wired through RxView instead of onClick.
     */
    private void initView() {
        submit_scrollview = (ListenerScrollView) findViewById(R.id.submit_scrollview);
        top_back = (RelativeLayout) findViewById(R.id.top_back);
        rl_save_order = (RelativeLayout) findViewById(R.id.rl_save_order);
        submit_listView = (MyListView) findViewById(R.id.submit_listView);
        pay_listView = (MyListView) findViewById(R.id.pay_listView);
        lin_submit_address = (LinearLayout) findViewById(R.id.lin_submit_address);
        tv_submit_name = (TextView) findViewById(R.id.tv_submit_name);
        t_status_view = (TStatusView)findViewById(R.id.t_status_view);
        tv_submit_phone = (TextView) findViewById(R.id.tv_submit_phone);
        tv_submit_address = (TextView) findViewById(R.id.tv_submit_address);
        tv_submit_totalPrice_big = (TextView) findViewById(R.id.tv_submit_totalPrice_big);
        tv_submit_totalPrice_small = (TextView) findViewById(R.id.tv_submit_totalPrice_small);
        submit_rel_address = (LinearLayout) findViewById(R.id.submit_rel_address);
        submit_rel_noaddress = (LinearLayout) findViewById(R.id.submit_rel_noaddress);
        ll_tip_address = findViewById(R.id.ll_tip_address);
        tv_tip_address = findViewById(R.id.tv_tip_address);
        narrive_listView = findViewById(R.id.narrive_listView);
        fl_whole = findViewById(R.id.fl_whole);
        ll_bottom_layout = findViewById(R.id.ll_bottom_layout);
        //设置监听事件
        top_back.setOnClickListener(this);
        lin_submit_address.setOnClickListener(this);
        // Layout changes on the root frame drive the keyboard detection in onLayoutChange.
        fl_whole.addOnLayoutChangeListener(this);
        //阻止重复点击
        RxView.clicks(rl_save_order).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                        MobclickAgent.onEvent(this, "sb_click_submit");
                        //点击保存订单前须有收货地址
                    if (StringUtil.isEmpty(addressId)) {
                        ToastUtil.show(this,"请选择收获地址");
                    } else {
                        saveOrder();
                    }
                }, throwable -> {
                });

        //添加滚动条监听事件
        submit_scrollview.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // The floating address tip appears only when the scroll offset passes dp_110, the
            // keyboard is not shown, and an address is known. For example, y = 40 below the
            // threshold always hides it.
            float moveHeight = getResources().getDimension(R.dimen.dp_110);
            if (y > moveHeight) {
                if (isKeyboardShow) {
                    ll_tip_address.setVisibility(View.GONE); //键盘显示，不显示地址头按钮
                } else {
                    if (TextUtils.isEmpty(address)) {
                        ll_tip_address.setVisibility(View.GONE); //无地址，不显示地址头按钮
                    } else {
                        ll_tip_address.setVisibility(View.VISIBLE); //有地址，显示地址头按钮
                        tv_tip_address.setText(address);
                    }
                }
            } else {
                ll_tip_address.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化请求提交的数据
     */
    private RequestBody initRequestBody() {
        Gson gson = new Gson();
        HashMap<String, Object> requestMap = new HashMap<>();
        HashMap<String, Object> hashMap = (HashMap<String, Object>) serializableMap.getMap();
        List<Map<String, Object>> orderList = (List<Map<String, Object>>) hashMap.get("orderList");

        if (null != goodsOrdersEntity && null != goodsOrdersEntity.getResult()) {
            if (orderList != null && orderList.size() > 0) {
                List<HashMap<String, Object>> list = new ArrayList<>();
                // Index i walks the intent's orderList but reads the entity's goodsOrderDtos at
                // the same index. The two lists are therefore expected to have matching lengths
                // and order.
                for (int i = 0; i < orderList.size(); i++) {
                    if (goodsOrdersEntity.getResult().getGoodsOrderDtos() == null
                            || goodsOrdersEntity.getResult().getGoodsOrderDtos().size() <= 0) {
                        continue;
                    }
                    GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean goodsOrderDtosBean = goodsOrdersEntity.getResult().getGoodsOrderDtos().get(i);
                    if (goodsOrderDtosBean != null) {
                        HashMap<String, Object> mapOrder = new HashMap<>();
                        // Key "orderGoodsList" is added only when the order has goods. An empty
                        // goods list leaves the key out instead of sending an empty array.
                        if (goodsOrderDtosBean.getGoodsOrderGoodsList() != null && goodsOrderDtosBean.getGoodsOrderGoodsList().size() > 0) {
                            List<Map<String, Object>> orderGoodsList = new ArrayList<>();
                            for (int x = 0; x < goodsOrderDtosBean.getGoodsOrderGoodsList().size(); x++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsId", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getGoodsId());
                                map.put("price", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getPrice());
                                map.put("count", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getCount());
                                map.put("skuId", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getSkuId());
                                map.put("cgoodsPrice", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getCgoodsPrice());
                                map.put("toBuyId", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getToBuyId());
                                map.put("skuName", goodsOrderDtosBean.getGoodsOrderGoodsList().get(x).getSkuName());
                                orderGoodsList.add(map);
                            }
                            mapOrder.put("orderGoodsList", orderGoodsList);
                        }

                        // Null fee entries are skipped. subType and referId carry the choices made
                        // in showUrgentOrLogistic and in the transport search event.
                        List<Map<String, Object>> orderFeeLists = new ArrayList<>();
                        if (goodsOrderDtosBean.getOrderFeeList() != null && goodsOrderDtosBean.getOrderFeeList().size() > 0) {
                            for (int j = 0; j < goodsOrderDtosBean.getOrderFeeList().size(); j++) {
                                GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.OrderFeeBean orderFeeBean = goodsOrderDtosBean.getOrderFeeList().get(j);
                                if (orderFeeBean != null) {
                                    Map<String, Object> feeMap = new HashMap<>();
                                    feeMap.put("subType", orderFeeBean.getSubType());
                                    feeMap.put("type", orderFeeBean.getType());
                                    feeMap.put("value", orderFeeBean.getValue());
                                    feeMap.put("referId", orderFeeBean.getReferId());
                                    orderFeeLists.add(feeMap);
                                }
                            }
                            mapOrder.put("orderFeeList", orderFeeLists);
                        }

                        List<Map<String, Object>> orderReductionLists = new ArrayList<>();
                        // Per-store reductions carry the coupon id (referId) and the subType set
                        // by the coupon results and the checkbox callbacks. memo is passed back as
                        // received.
                        if (goodsOrderDtosBean.getReductionList() != null && goodsOrderDtosBean.getReductionList().size() > 0) {
                            for (int j = 0; j < goodsOrderDtosBean.getReductionList().size(); j++) {
                                GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean reductionListBean = goodsOrderDtosBean.getReductionList().get(j);
                                if (reductionListBean != null) {
                                    Map<String, Object> reductionMap = new HashMap<>();
                                    reductionMap.put("subType", reductionListBean.getSubType());
                                    reductionMap.put("type", reductionListBean.getType());
                                    reductionMap.put("value", reductionListBean.getValue());
                                    reductionMap.put("referId", reductionListBean.getReferId());
                                    reductionMap.put("memo", reductionListBean.getMemo());
                                    orderReductionLists.add(reductionMap);
                                }
                            }
                            mapOrder.put("orderReductionList", orderReductionLists);
                        }
                        // These fields are put even when they are null. payType and sendType hold
                        // the values chosen in showFkfsOrKdfs, and remark holds the text from
                        // onHandle type 3.
                        mapOrder.put("payType", goodsOrderDtosBean.getPayType());
                        mapOrder.put("sendType", goodsOrderDtosBean.getSendType());
                        mapOrder.put("remark", goodsOrderDtosBean.getRemark());
                        mapOrder.put("totalFee", goodsOrderDtosBean.getTotalFee());
                        mapOrder.put("totalCount", goodsOrderDtosBean.getTotalCount());
                        mapOrder.put("totalMoney", goodsOrderDtosBean.getTotalMoney());
                        mapOrder.put("sellStoreId", goodsOrderDtosBean.getStoreId());
                        mapOrder.put("corderNo", orderNo);
                        list.add(mapOrder);
                    }
                }

                // The top-level fields wrap the rebuilt orders. receiverAddrId carries the current
                // addressId, which may be empty.
                requestMap.put("corderNo", orderNo);
                requestMap.put("orderList", list);
                requestMap.put("allFee", goodsOrdersEntity.getResult().getAllFee());
                requestMap.put("allMoney", goodsOrdersEntity.getResult().getAllMoney());
                requestMap.put("articleGoodsId", goodsOrdersEntity.getResult().getArticleGoodsId());
                requestMap.put("receiverAddrId", addressId);

                // Order-wide reductions reuse the per-store bean type and copy the same five keys.
                // They are included only when the list is non-empty.
                if (goodsOrdersEntity.getResult().getReductionList() != null
                        && goodsOrdersEntity.getResult().getReductionList().size() > 0) {
                    List<Map<String, Object>> reductionList = new ArrayList<>();
                    List<GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean> beanList = goodsOrdersEntity.getResult().getReductionList();

                    for (int i = 0; i < beanList.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("subType", beanList.get(i).getSubType());
                        map.put("type", beanList.get(i).getType());
                        map.put("value", beanList.get(i).getValue());
                        map.put("referId", beanList.get(i).getReferId());
                        map.put("memo", beanList.get(i).getMemo());
                        reductionList.add(map);
                    }
                    requestMap.put("reductionList", reductionList);
                }
            }
        } else {
            //请求空数据
            requestMap = hashMap;
        }
        String result;
        // A serialization failure returns null, and callers pass that null body straight to the
        // model.
        try {
            result = gson.toJson(requestMap);
        } catch (Exception e) {
            return null;
        }
        return RequestBody.create(JSONS, result);
    }

    /**
     * 请求接口
     */
    private void getOrderConfim() {
        // The reply is handled by the "confirm" case of onDataSuccess.
        RequestBody requestBody = initRequestBody();
        submitModel.getOrderConfim("confirm", requestBody, this);
    }

    /**
     * 保存订单
     */
    private void saveOrder() {
        // Sends the same body as confirm, so the saved order matches what was last shown. The
        // reply is handled by the "save" case.
        RequestBody requestBody = initRequestBody();
        submitModel.getOrderSave("save", requestBody, this);
    }

    /**
     * 封装订单确认数据
     */
    private GoodsConfirmOrderEntity parse(Object o) {
        GoodsConfirmOrderEntity orderBean;
        if (o != null) {
            JSONObject jsonObject = (JSONObject) o;
            try {
                JSONObject resultObject = (JSONObject) jsonObject.get("result");

                /** 如果后台传null或空，先删除再解析 */
                Object receiverAddrDto = resultObject.get("receiverAddrDto");
                // Removing a null or empty receiverAddrDto before Gson runs leaves
                // getReceiverAddrDto() null. The address branch in onDataSuccess then shows the
                // no-address layout.
                if (null == receiverAddrDto || StringUtil.isEmpty(receiverAddrDto.toString())) {
                    resultObject.remove("receiverAddrDto");
                }

                orderBean = new Gson().fromJson(jsonObject.toString(), GoodsConfirmOrderEntity.class);
                return orderBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //电话统计
    private void telephoneStatistics(String storId) {
        // Reports a phone click for store storId together with the device's Android id. The
        // "telephone" reply then opens chat using im.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tostoreid", storId); //toStoreid : 仓库店id必传
        hashMap.put("equcode", ConnecStatusUtils.getAndroidId(this)); //equcode : 设备号
        hashMap.put("ctype", "2"); //ctype  1 申请沟通请求  2 商品点击电话
        hashMap.put("callnum", ""); //callnum  拨打的电话号码 备注
        myCollectModel.telephoneStatistics("telephone", this, hashMap);
    }

    @Override
    public void onDataSuccess(String tag, Object o) {
        LoadingDialog.hide();
        submit_scrollview.setVisibility(View.VISIBLE);
        JSONObject result = null;
        try {
            switch (tag) {
                case "confirm":
                    if (o != null) {
                        // A null parse keeps the previous entity and screen. Only a toast is
                        // shown.
                        GoodsConfirmOrderEntity parsedEntity = parse(o);
                        if (null == parsedEntity) {
                            ToastUtil.show(this, "数据为空或者解析失败。");
                            break;
                        }
                        goodsOrdersEntity = parsedEntity;
                        if (goodsOrdersEntity.isSuccess()) {
                            // The address block is shown only when the reply carries an address
                            // with both a name and a street. Otherwise addressId and address are
                            // cleared, which also disables saving.
                            if (goodsOrdersEntity.getResult().getReceiverAddrDto() != null
                                    && !TextUtils.isEmpty(goodsOrdersEntity.getResult().getReceiverAddrDto().getName())
                                    && !TextUtils.isEmpty(goodsOrdersEntity.getResult().getReceiverAddrDto().getAddr())) {
                                isTure = true;
                                submit_rel_address.setVisibility(View.VISIBLE);
                                submit_rel_noaddress.setVisibility(View.GONE);
                                addressId = goodsOrdersEntity.getResult().getReceiverAddrDto().getAddrId();
                                tv_submit_name.setText("姓名：" + goodsOrdersEntity.getResult().getReceiverAddrDto().getName());
                                tv_submit_phone.setText(goodsOrdersEntity.getResult().getReceiverAddrDto().getTel());
                                // Concatenates province, city, area and street with no separators
                                // after the label prefix.
                                address = "收货地址：" + goodsOrdersEntity.getResult().getReceiverAddrDto().getProvinceName() + goodsOrdersEntity.getResult().getReceiverAddrDto().getCityName() + goodsOrdersEntity.getResult().getReceiverAddrDto().getAreaName() + goodsOrdersEntity.getResult().getReceiverAddrDto().getAddr();
                                tv_submit_address.setText(address);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // The bottom margin is dp_70 when an address is present and dp_10
                                // when it is absent.
                                layoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.dp_70);
                                ll_bottom_layout.setLayoutParams(layoutParams);
                            } else {
                                isTure = false;
                                addressId = "";
                                address = "";
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.dp_10);
                                ll_bottom_layout.setLayoutParams(layoutParams);
                                submit_rel_noaddress.setVisibility(View.VISIBLE);
                                submit_rel_address.setVisibility(View.GONE);
                            }

                            SubmitPayAdapter payAdapter = new SubmitPayAdapter(this, goodsOrdersEntity.getResult().getFeeList());
                            pay_listView.setAdapter(payAdapter);

                            // Splits the total on the first dot into integer and fraction text.
                            // For example, "128.5" shows "128" and ".5", while "128" shows "128"
                            // and ".00".
                            if (!TextUtils.isEmpty(goodsOrdersEntity.getResult().getAllMoney())) {
                                String t = goodsOrdersEntity.getResult().getAllMoney();
                                String[] arry = t.split("\\.");
                                if (arry.length > 1) {
                                    tv_submit_totalPrice_big.setText(arry[0]);
                                    tv_submit_totalPrice_small.setText("." + arry[1]);
                                } else {
                                    tv_submit_totalPrice_big.setText(goodsOrdersEntity.getResult().getAllMoney());
                                    tv_submit_totalPrice_small.setText(".00");
                                }
                            }
                            // A new adapter is created on every successful confirm, so its
                            // callbacks are registered again below against the fresh data.
                            adapter = new SubmitAdapter(this,this);
                            adapter.setData(goodsOrdersEntity.getResult().getGoodsOrderDtos());
                            submit_listView.setAdapter(adapter);
                            //优惠券点击
                            adapter.onCouponItemClick(new SubmitAdapter.OnCouponItemClick() {
                                @Override
                                public void itemPosition(int mainPosition, int position) {
                                    GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean listBean =
                                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position);
                                    openUserCouponActivity(listBean.getReferId(),
                                            listBean.getSellStoreIds(), listBean.getCouponCheckGoodsIds(),
                                            listBean.getSellStoreMoneys(), mainPosition, position,"1");
                                }

                                @Override
                                public void checkChange(int mainPosition, int position, boolean flag) {
                                    // A checked box stores "32" and an unchecked box stores "31".
                                    // A confirm is sent only when the stored value actually
                                    // changes, so repeated callbacks with the same state cause no
                                    // extra request.
                                    if (flag) {
                                        if (!"32".equals(goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).getSubType())) {
                                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).setSubType("32");
                                            refresh();
                                        } else {
                                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).setSubType("32");
                                        }
                                    }else{
                                        if (!"31".equals(goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).getSubType())) {
                                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).setSubType("31");
                                            refresh();
                                        } else {
                                            goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(position).setSubType("31");
                                        }
                                    }
                                }
                            });
                            //加急，指定物流点击
                            adapter.setOnUrgentLogisticClick((mainPositon,subPosition,textView,type) ->{
                                showUrgentOrLogistic(mainPositon,subPosition,textView,type);
                            });

                            //优惠券减免
                            SubmitDiscountAdapter submitDiscountAdapter = new SubmitDiscountAdapter(this, 0, goodsOrdersEntity.getResult().getReductionList(),
                                    new SubmitAdapter.OnCouponItemClick() {
                                @Override
                                public void itemPosition(int mainPosition, int position) {
                                    GoodsConfirmOrderEntity.ResultBean.GoodsOrderDtosBean.ReductionListBean listBean =
                                            goodsOrdersEntity.getResult().getReductionList().get(position);
                                    // Type "0" opens the coupon list and type "6" opens the
                                    // variant with request 10010. Both pass type "2". Any other
                                    // type ignores the click.
                                    if("0".equals(listBean.getType())){
                                        openUserCouponActivity(listBean.getReferId(),
                                                listBean.getSellStoreIds(), listBean.getCouponCheckGoodsIds(),
                                                listBean.getSellStoreMoneys(), mainPosition, position,"2");
                                    } else if ("6".equals(listBean.getType())){
                                        openUserCouponFreeActivity(listBean.getReferId(),
                                                listBean.getSellStoreIds(), listBean.getCouponCheckGoodsIds(),
                                                listBean.getSellStoreMoneys(), mainPosition, position,"2");
                                    }
                                }

                                @Override
                                public void checkChange(int mainPosition, int position, boolean flag) {
                                    if (flag) {
                                        if (!"32".equals(goodsOrdersEntity.getResult().getReductionList().get(position).getSubType())) {
                                            goodsOrdersEntity.getResult().getReductionList().get(position).setSubType("32");
                                            refresh();
                                        } else {
                                            goodsOrdersEntity.getResult().getReductionList().get(position).setSubType("32");
                                        }
                                    }else {
                                        if (!"31".equals(goodsOrdersEntity.getResult().getReductionList().get(position).getSubType())) {
                                            goodsOrdersEntity.getResult().getReductionList().get(position).setSubType("31");
                                            refresh();
                                        } else {
                                            goodsOrdersEntity.getResult().getReductionList().get(position).setSubType("31");
                                        }
                                    }
                                }
                                });
                            narrive_listView.setAdapter(submitDiscountAdapter);
                            if(t_status_view != null){
                                t_status_view.finish();
                            }
                            // Only the first successful confirm scrolls to the top. Later
                            // refreshes keep the user's scroll position.
                            if (isFirstIn) {
                                submit_scrollview.smoothScrollTo(0, 0);
                                isFirstIn = false;
                            }

                        } else {
                            String msg = goodsOrdersEntity.getMsg();
                            // Messages about regional restriction or purchase limits open a dialog
                            // whose button finishes the screen. Other messages are shown as a
                            // toast.
                            if (msg.contains("商品有区域保护限制") || msg.contains("限购:")) {
                                AlertDialogUtil.showBaseDialog(getCurrentActivity(), getResources().getString(R.string.show), goodsOrdersEntity.getMsg(), false, "确定", "", v -> finish(), null);
                            } else {
                                ToastUtil.show(this, goodsOrdersEntity.getMsg());
                            }
                        }
                    }
                    break;
                case "save":
                    // A missing "success" or "result" key throws and is handled by the catch
                    // below.
                    JSONObject jsonObject = (JSONObject) o;
                    Boolean isSuc = jsonObject.getBoolean("success");
                    if (isSuc) {
                        JSONObject js = jsonObject.getJSONObject("result");
                        Log.d("TAG",js.getString("payIds"));
                        // An empty or "null" payIds means nothing is left to pay. A confirmation
                        // dialog opens the order list on tab0 and closes this screen. Otherwise
                        // PaymentActivity starts with request 100.
                        if(js.getString("payIds") == null || TextUtils.isEmpty(js.getString("payIds")) || "null".equals(js.getString("payIds"))){
                            //无待支付的单子回到我的订单页
                            AlertDialogUtil.showSubmit(getCurrentActivity(), v -> {
                                Intent intent = new Intent(SubmitActivity.this, MyOrderActivity.class);
                                intent.putExtra("tab", "tab0");
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            startActivityForResult(new Intent(this, PaymentActivity.class).putExtra("orderId", js.getString("payIds")), 100);
                        }
                    } else {
                        ToastUtil.show(this, jsonObject.optString("msg"));
                    }
                    break;
                case "telephone":
                    // Logs an analytics event and starts chat with the id saved in im by onHandle
                    // type 4.
                    MobclickAgent.onEvent(this, "sb_into_chat");
                    WindowsUtil.loginEaseChat(SubmitActivity.this, false, false, im, "");
                    break;
            }
        } catch (Exception e) {
            // Reads msg from the reply as a JSONObject. Compared with the confirm case, the
            // keyword check also matches "下架".
            LoadingDialog.hide();
            result = (JSONObject) o;
            try {
                String msg = result.optString("msg");
                if (msg.contains("商品有区域保护限制") || msg.contains("限购:") ||msg.contains("下架")) {
                    AlertDialogUtil.showBaseDialog(getCurrentActivity(), getResources().getString(R.string.show), msg, false, "确定", "", v -> finish(), null);
                } else {
                    ToastUtil.show(msg);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            e.getMessage();
        }
    }

    /**
     * 商品优惠券跳转
     *
     * @param couponId            优惠券
     * @param sellStoreIds        优惠券可用的商家id
     * @param couponCheckGoodsIds 可用的商品id
     * @param sellStoreMoneys     可用的商家money
     * @param mainPosition        优惠券在订单中的位置下标
     * @param position            优惠券在商家中的位置下标
     */
    private void openUserCouponActivity(Long couponId, String sellStoreIds, String couponCheckGoodsIds, String sellStoreMoneys, int mainPosition, int position,String type) {
        MobclickAgent.onEvent(this, "sb_user_coupon");
        Intent intent = new Intent(this, UserCouponActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("sellStoreIds", TextUtils.isEmpty(sellStoreIds) ? "" : sellStoreIds);
        intent.putExtra("couponCheckGoodsIds", TextUtils.isEmpty(couponCheckGoodsIds) ? "" : couponCheckGoodsIds);
        intent.putExtra("sellStoreMoneys", TextUtils.isEmpty(sellStoreMoneys) ? "" : sellStoreMoneys);
        intent.putExtra("mainPosition", mainPosition);
        intent.putExtra("subPosition", position);
        intent.putExtra("type",type);
        startActivityForResult(intent, 10086);
    }

    /**
     * 优惠券跳转
     *
     * @param couponId            优惠券
     * @param sellStoreIds        优惠券可用的商家id
     * @param couponCheckGoodsIds 可用的商品id
     * @param sellStoreMoneys     可用的商家money
     * @param mainPosition        优惠券在订单中的位置下标
     * @param position            优惠券在商家中的位置下标
     */
    private void openUserCouponFreeActivity(Long couponId, String sellStoreIds, String couponCheckGoodsIds, String sellStoreMoneys, int mainPosition, int position,String type) {
        MobclickAgent.onEvent(this, "sb_user_coupon");
        Intent intent = new Intent(this, UserCouponActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("sellStoreIds", TextUtils.isEmpty(sellStoreIds) ? "" : sellStoreIds);
        intent.putExtra("couponCheckGoodsIds", TextUtils.isEmpty(couponCheckGoodsIds) ? "" : couponCheckGoodsIds);
        intent.putExtra("sellStoreMoneys", TextUtils.isEmpty(sellStoreMoneys) ? "" : sellStoreMoneys);
        intent.putExtra("mainPosition", mainPosition);
        intent.putExtra("subPosition", position);
        intent.putExtra("type",type);
        intent.putExtra("coupon", true);
        startActivityForResult(intent, 10010);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back: //返回
                finish();
                break;
            case R.id.lin_submit_address://地址
                // Sets the static flags MainActivity.isAddress and isZero before leaving. Both
                // address screens use request 6, which has no case of its own in onActivityResult.
                // The address reaches this screen through onEvent(SubmitAddressEventBus).
                MainActivity.isAddress = true;
                if (isTure) {
                    MainActivity.isZero = false;
                    Intent intent = new Intent(this, ChooseAddressActivity.class);
                    startActivityForResult(intent, 6);
                } else {
                    MainActivity.isZero = true;
                    Intent intent = new Intent(this, ManageAddressActivity.class);
                    startActivityForResult(intent, 6);
                }
                break;
        }
    }

    @Override
    public void onFailture(Throwable t) {
        // Network failures switch the status view to its error state and hide the loading dialog.
        t_status_view.showError(t);
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean isNo) {
        // Only hides the loading dialog. The status view and the current data are left as they
        // are.
        LoadingDialog.hide();
    }

    @Subscribe
    public void onEvent(SubmitAddressEventBus event) {
        if (null != event.getName() && !TextUtils.isEmpty(event.getName())) {
            isTure = true;
            addressId = event.getAddressId();
        } else {
            isTure = false;
            addressId = "";
        }
        refresh();//为了更新收货地址
    }

    //运输查询方法回调方法
    @Subscribe
    public void onEvent(TransportSearchEventBus event) {
       //指定物流赋新值
        goodsOrdersEntity.getResult().getGoodsOrderDtos().
                get(event.getMainPositon()).getOrderFeeList()
                .get(event.getSubPosition()).setReferId(event.getSelectValue());
        goodsOrdersEntity.getResult().getGoodsOrderDtos().
                get(event.getMainPositon()).getOrderFeeList()
                .get(event.getSubPosition()).setSubType(event.getSubType());
        //刷新更新已选值
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            MyOrderActivity.open(this, "tab0");
            finish();
        }
        if (requestCode == 10086 && data != null) {
            // couponId defaults to 0 when absent. 0 stores subType "2" and any other id stores
            // "1". For example, id 57 sets referId 57 and subType "1".
            long couponId = data.getLongExtra("couponId", 0);
            int mainPosition = data.getIntExtra("mainPosition", 0);
            int subPosition = data.getIntExtra("subPosition", 0);
            String type = data.getStringExtra("type");
            if(!TextUtils.isEmpty(type)){
                // Type "1" updates a per-store reduction at [mainPosition][subPosition]. Type "2"
                // updates the order-wide reduction at subPosition. An empty type changes nothing
                // but still refreshes.
                if("1".equals(type)){
                    //刷新商品的优惠券
                    goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(subPosition).setReferId(couponId);
                    if (couponId == 0) {
                        goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(subPosition).setSubType("2");
                    } else {
                        goodsOrdersEntity.getResult().getGoodsOrderDtos().get(mainPosition).getReductionList().get(subPosition).setSubType("1");
                    }
                }else if("2".equals(type)){
                    goodsOrdersEntity.getResult().getReductionList().get(subPosition).setReferId(couponId);
                    if (couponId == 0) {
                        goodsOrdersEntity.getResult().getReductionList().get(subPosition).setSubType("2");
                    } else {
                        goodsOrdersEntity.getResult().getReductionList().get(subPosition).setSubType("1");
                    }
                }
            }

            refresh();
        }
        if (requestCode == 10010 && data != null) {
            // Request 10010 always targets the order-wide reduction list and ignores mainPosition.
            long couponId = data.getLongExtra("couponId", 0);
            int subPosition = data.getIntExtra("subPosition", 0);
            //刷新运费的抵充优惠券
            goodsOrdersEntity.getResult().getReductionList().get(subPosition).setReferId(couponId);
            if (couponId == 0) {
                goodsOrdersEntity.getResult().getReductionList().get(subPosition).setSubType("2");
            } else {
                goodsOrdersEntity.getResult().getReductionList().get(subPosition).setSubType("1");
            }
            refresh();
        }
    }

    /**
     * Every change to goodsOrdersEntity ends here. The status view shows loading, and the full
     * order is re-posted as confirm.
     */
    private void refresh() {
        t_status_view.showLoading();
        getOrderConfim();
    }

    /**
     * isKeyboardShow is written by onLayoutChange and read by the scroll listener.
     */
    private boolean isKeyboardShow = false;
    private boolean isFirstIn = true;

    /**
     * 监听键盘收起与打开
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.d("TAG", "bottom : " + bottom + " , oldBottom : " + oldBottom);
        if (bottom < oldBottom) {
            isKeyboardShow = true;
            ll_tip_address.setVisibility(View.GONE);
        }else{
            isKeyboardShow = false;
        }
    }

    @Override
    public void onHandle(int type, List<Object> views, int position, String s, String s1, String s2) {
        if (type == 1) {
            showFkfsOrKdfs(position, views, 1);
        } else if (type == 2) {
            showFkfsOrKdfs(position, views, 2);
        } else if (type == 3) {
            if (null != goodsOrdersEntity && null != goodsOrdersEntity.getResult()
                    && goodsOrdersEntity.getResult().getGoodsOrderDtos() != null
                    && goodsOrdersEntity.getResult().getGoodsOrderDtos().size() > 0
                    && goodsOrdersEntity.getResult().getGoodsOrderDtos().get(position) != null) {
                goodsOrdersEntity.getResult().getGoodsOrderDtos().get(position).setRemark(s);
            }
        } else if (type == 4) {
            im = s1;
            telephoneStatistics(s2);
        }
    }
}
