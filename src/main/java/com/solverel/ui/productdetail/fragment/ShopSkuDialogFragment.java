/*
 * A bottom-sheet dialog for choosing a product's spec options and quantity, showing stock, price
 * and purchase limits, then adding to the cart, opening order submission or subscribing to an
 * arrival notice. newInstance must run before the view is created, because every later step reads
 * the product data it stores. The current selection, quantity, unit price and mode tag are kept on
 * ProductDetailsActivity2, so the adapter, this dialog and the activity share them. A
 * ShopSkuCountEvent makes onEvent fetch the chosen SKU's stock and price and rebuild the quantity
 * stepper, labels and buttons. Outcomes go out as ShopSkuEvent codes on EventBus.
 */
package com.solverel.ui.productdetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.base.BasePresenterBottomSheetDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.SerializableMap;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.event.ShopDataEvent;
import com.solverel.common.entity.event.ShopSkuCountEvent;
import com.solverel.common.entity.event.ShopSkuEvent;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.productdetail.adapter.ProSkuAdapter;
import com.solverel.ui.productdetail.event.ShopSkuSepllMoneyEvent;
import com.solverel.ui.productdetail.view.AmountView;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.submit.activity.SubmitActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品sku列表弹框
 *
 */
public class ShopSkuDialogFragment extends BasePresenterBottomSheetDialogFragment implements IEventBus {

    /**
     * Views bound by ButterKnife in onCreateView. They are usable only between that bind and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.btn_break)
    ImageView btnBreak;
    @BindView(R.id.shop_sku_batch)
    TextView shopSkuBatch;
    @BindView(R.id.skuBuyMaxShop)
    TextView skuBuyMaxShop;
    @BindView(R.id.shop_sku_Image)
    ImageView shopSkuImage;
    @BindView(R.id.shopSkuStock)
    TextView shopSkuStock;
    @BindView(R.id.etAmount_shop)
    AmountView etAmountShop;
    @BindView(R.id.recycle_sku)
    RecyclerView recycleSku;
    @BindView(R.id.text_cartD)
    TextView textCartD;
    @BindView(R.id.shopSkuCart)
    TextView shopSkuCart;
    @BindView(R.id.shopSkuBuy)
    TextView shopSkuBuy;
    @BindView(R.id.rel_dismiss)
    RelativeLayout relDismiss;
    @BindView(R.id.shop_cat_m)
    LinearLayout shopCatM;
    @BindView(R.id.text_cart_m)
    TextView textCartM;
    @BindView(R.id.text_cartZ)
    LinearLayout textCartZ;
    @BindView(R.id.text_shop_skuPrice)
    TextView textShopSkuPrice;
    @BindView(R.id.money_Image)
    TextView moneyImage;
    @BindView(R.id.tv_shop_deposit_buy)
    TextView tv_shop_deposit_buy;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;

    /**
     * Spec groups of the product, taken from the data passed to newInstance and handed to
     * ProSkuAdapter as its rows.
     */
    List<ShopProDuctBean.ResultBean.StandardcfgBean.SpecBean> list;
    private ProSkuAdapter proSkuAdapter;
    /**
     * Presenter that runs the add-to-cart, arrival-notice and SKU stock requests, each answering
     * through success and error callbacks.
     */
    ShopProductPresenter shopProductPresenter;
    /**
     * Host activity that holds the shared selection state: chosen spec names and SKU ids,
     * quantity, unit price and the mode tag.
     */
    private ProductDetailsActivity2 productDetailsActivity2;
    /**
     * Stock used as the quantity ceiling. It starts as the whole product's inventory and is
     * replaced by the chosen SKU's inventory in onEvent. It stays null if the first parse in
     * onCreateView fails.
     */
    public Long MaxCount;
    public String skuName = "";


    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Product data stored by newInstance. Nearly every method dereferences it.
     */
    ShopProDuctBean.ResultBean result;
    /**
     * Product image, used when a SKU has no picture of its own.
     */
    private String imagePath;
    /**
     * Formats with at least one integer digit and exactly two decimals: 12.5 becomes "12.50" and
     * 0.3 becomes "0.30". The last two characters are therefore always the decimals, which the
     * price spans rely on.
     */
    DecimalFormat df = new DecimalFormat("######0.00");


    /**
     * Despite its name this is an instance setter, not a factory. It must be called on the
     * instance before it is shown. A null resultBean returns early and leaves every field unset.
     */
    public void newInstance(ProductDetailsActivity2 productDetailsActivity2, ShopProDuctBean.ResultBean resultBean
            , ShopProductPresenter shopProductPresenters) {
        if (null == resultBean) return;
        this.result = resultBean;
        this.list = resultBean.getStandardcfg().getSpec();
        this.imagePath = resultBean.getPath();
        this.shopProductPresenter = shopProductPresenters;
        this.productDetailsActivity2 = productDetailsActivity2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout params are ignored and the dialog
        // sizes the view.
        View v = inflater.inflate(R.layout.shopskudialog, null);
        // Binding must come before any bound view is touched below.
        unbinder = ButterKnife.bind(this, v);
        // If the inventory is not a number, MaxCount keeps its previous value.
        try {
            MaxCount = Long.valueOf(result.getInventory());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Passes the host activity to the stepper view.
        etAmountShop.setmContext(productDetailsActivity2);
        // Sets up the initial stepper with no purchase limits and the product image, since no SKU
        // is chosen yet.
        BuyCount(MaxCount, 0, 0, imagePath);
        // Relabels the deposit button for products in a group-buy activity.
        if (result.isSpellAct()){
            tv_shop_deposit_buy.setText("支付定金");
        }
        // The list never scrolls vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleSku.setLayoutManager(linearLayoutManager);
        proSkuAdapter = new ProSkuAdapter(productDetailsActivity2, list);
        recycleSku.setAdapter(proSkuAdapter);
        // Limit labels stay hidden until a SKU's stock answer arrives in onEvent.
        shopSkuBatch.setVisibility(View.GONE);
        skuBuyMaxShop.setVisibility(View.GONE);
        // Shows product-level stock until a full selection is made.
        shopSkuStock.setText("库存" + result.getInventory() + "件");
        // Shows product-level price.
        SwitchMoney();

        // Add-to-cart button of the two-button row (shopCatM).
        RxView.clicks(shopSkuCart)
                .subscribe(o -> {
                    // A complete SKU is known only when every spec group has a selection.
                    if (result.getStandardcfg().getSpec().size()
                            == productDetailsActivity2.getSelectProName().size()) {
                        // On success the dialog closes and code "1" is posted. On a server refusal
                        // it closes and posts "2" with the message. On a request error it stays
                        // open and only shows a toast.
                        String skuId = selectedSkuKey();
                        shopProductPresenter.loadGoodsAddCar(productDetailsActivity2.getShopPrice(),
                                productDetailsActivity2.getShopNum() + "", result.getGoodsId(), skuId, addCarResponse -> {
                                    if (addCarResponse.isSuccess()) {
                                        dismiss();
                                        EventBus.getDefault().post(new ShopSkuEvent("1"));
                                    } else {
                                        dismiss();
                                        EventBus.getDefault().post(new ShopSkuEvent("2", addCarResponse.getMsg()));
                                    }
                                }, throwable -> {
                                    Log.d("TAG", "", throwable);
                                    ToastUtil.show("加入购物车失败");
                                });
                    } else {

                        // With an incomplete selection, an unaudited account gets code "6" and the
                        // dialog closes. Otherwise code "0" is posted and the dialog stays open.
                        if (!result.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                            dismiss();
                        } else {
                            EventBus.getDefault().post(new ShopSkuEvent("0"));
                        }
                    }
                });

        // Buy-now button. A complete selection is checked before the audit state, so an incomplete
        // selection always posts "0". With a complete selection, an unaudited account posts "6"
        // and closes. Otherwise BuyShop opens order submission.
        RxView.clicks(shopSkuBuy)
                .subscribe(o -> {
                    if (result.getStandardcfg().getSpec().size() == productDetailsActivity2.getSelectProName().size()) {
                        if (!result.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                            dismiss();
                        } else BuyShop();
                    } else {
                        EventBus.getDefault().post(new ShopSkuEvent("0"));
                    }
                });

        // Deposit button, with the same checks and path as the buy-now button above.
        RxView.clicks(tv_shop_deposit_buy)
                .subscribe(o -> {
                    if (result.getStandardcfg().getSpec().size() == productDetailsActivity2.getSelectProName().size()) {
                        if (!result.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                            dismiss();
                        } else BuyShop();
                    } else {
                        EventBus.getDefault().post(new ShopSkuEvent("0"));
                    }
                });

        // Single action button whose meaning depends on the activity's tag. Tag "1" adds to the
        // cart, and any other tag buys after the minimum-batch checks. The analytics event is
        // logged on every click.
        RxView.clicks(textCartM)
                .subscribe(o -> {
                    MobclickAgent.onEvent(getActivity(),"p_click_add_shopcar");
                    if (productDetailsActivity2.tag.equals("1")) {
                        if (result.getStandardcfg().getSpec().size()
                                == productDetailsActivity2.getSelectProName().size()) {
                            String skuId = selectedSkuKey();
                            // skuName is kept for the arrival notice in BuyCat. It is also set on
                            // each selection change, and is "" while the selection is incomplete.
                            skuName = skuId;
                            shopProductPresenter.loadGoodsAddCar(productDetailsActivity2.getShopPrice(),
                                    productDetailsActivity2.getShopNum() + "", result.getGoodsId(), skuId, addCarResponse -> {
                                        if (addCarResponse.isSuccess()) {
                                            EventBus.getDefault().post(new ShopSkuEvent("1"));
                                            dismiss();
                                        } else {
                                            dismiss();
                                            EventBus.getDefault().post(new ShopSkuEvent("2", addCarResponse.getMsg()));
                                        }
                                    }, throwable -> {
                                        Log.d("TAG", "", throwable);
                                        ToastUtil.show("加入购物车失败");
                                    });
                        } else {
                            EventBus.getDefault().post(new ShopSkuEvent("0"));
                        }
                    } else {
                        if (result.getStandardcfg().getSpec().size() == productDetailsActivity2.getSelectProName().size()) {
                            // Minimum-batch checks, skipped when minBatch is null or below 1, and
                            // not preceded by an audit check. With minBatch "10" and a quantity of
                            // 3, the minimum-batch message is posted as code "5". With minBatch
                            // 10, quantity 12 and stock 6, the out-of-stock message is posted
                            // instead. Only when both pass does BuyShop run.
                            if (result.getMinBatch() != null && Long.valueOf(result.getMinBatch()) > productDetailsActivity2.getShopNum() && Long.valueOf(result.getMinBatch()) >= 1) {
                                EventBus.getDefault().post(new ShopSkuEvent("5", "最低起批数：" + result.getMinBatch()));
                            } else if (result.getMinBatch() != null && Long.valueOf(result.getMinBatch()) > MaxCount && Long.valueOf(result.getMinBatch()) >= 1) {
                                EventBus.getDefault().post(new ShopSkuEvent("5", "当前库存不足，无法购买"));
                            } else {
                                BuyShop();
                            }


                        } else {
                            EventBus.getDefault().post(new ShopSkuEvent("0"));
                        }
                    }
                });


        // Initial buttons by tag. Tags "1" and "2" show only textCartM and leave the deposit
        // button as laid out. Other tags show the deposit button for group-buy products and the
        // cart/buy pair otherwise.
        if (productDetailsActivity2.tag.equals("1")) {
            textCartM.setVisibility(View.VISIBLE);
            shopCatM.setVisibility(View.GONE);
        } else if (productDetailsActivity2.tag.equals("2")) {
            //立即购买
            shopCatM.setVisibility(View.GONE);
            textCartM.setVisibility(View.VISIBLE);
        } else {
            if (result.isSpellAct()) {
                tv_shop_deposit_buy.setVisibility(View.VISIBLE);
                shopCatM.setVisibility(View.GONE);
                textCartM.setVisibility(View.GONE);
            } else {
                //加入购物车或立即购买
                shopCatM.setVisibility(View.VISIBLE);
                textCartM.setVisibility(View.GONE);
                tv_shop_deposit_buy.setVisibility(View.GONE);
            }
        }

        // Zero stock overrides the choice above, leaving only the arrival-notice button
        // (textCartD).
        if (Long.valueOf(result.getInventory()) == 0) {
            textCartD.setVisibility(View.VISIBLE);
            textCartM.setVisibility(View.GONE);
            shopCatM.setVisibility(View.GONE);
            tv_shop_deposit_buy.setVisibility(View.GONE);
        }


            // Runs after the stock check, so a price that is not above zero wins over zero stock
            // and shows only textCartZ. A null price skips this check.
            if (result.getPrice()!=null &&!(Double.parseDouble(result.getPrice()) > 0)) {
                textCartD.setVisibility(View.GONE);
                textCartM.setVisibility(View.GONE);
                shopCatM.setVisibility(View.GONE);
                textCartZ.setVisibility(View.VISIBLE);
                tv_shop_deposit_buy.setVisibility(View.GONE);
            }



        // Closes the dialog right after starting the notice request, so its result appears through
        // the posted event or a toast. Errors from the click stream are swallowed.
        RxView.clicks(textCartD)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BuyCat();
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        RxView.clicks(btnBreak)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        RxView.clicks(relDismiss).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        return v;
    }

    /**
     * The bottom-sheet container is the design library's sheet view. Making it transparent lets
     * the layout's own background show. The sheet opens fully expanded, and a 550dp peek height
     * applies if it collapses.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View parent = getDialog().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (behavior != null) {
            behavior.setPeekHeight(ConnecStatusUtils.dpToPx(this.getResources(), 550));
        }

    }


    /**
     * Posts an empty ShopDataEvent every time the view is destroyed, including after each dismiss.
     * Unbinding comes after super, so bound views stay valid until then.
     */
    @Override
    public void onDestroyView() {

        EventBus.getDefault().post(new ShopDataEvent(""));
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 会员显示价格
     */
    public void SwitchMoney() {
        // Logged-out users keep whatever the price label already shows.
        if (result.isLogin()) {
            if (!result.isAudit()) {
                textShopSkuPrice.setText("审核后查看价格");
                textShopSkuPrice.setTextSize(14);
                moneyImage.setVisibility(View.GONE);
            } else {
                // priceValue "128.5" formats to "128.50". The span covers only "50", the last two
                // characters, shrinking the decimals to the text_14 size. The raw priceValue also
                // becomes the activity's unit price used for orders.
                String price = df.format(Double.valueOf(result.getPriceValue()));
                Spannable WordtoSpan = new SpannableString(price);
                int priceSize = (int) getResources().getDimension(R.dimen.text_14);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(priceSize), price.length() - 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textShopSkuPrice.setText(WordtoSpan);
                productDetailsActivity2.setShopPrice(result.getPriceValue());
            }
        }
    }

    /**
     * The chosen SKU id of each spec, in spec order, joined by ":": ids 12 and 7 give "12:7".
     * Goods without specs give "".
     */
    private String selectedSkuKey() {
        String skuId = "";
        for (int i = 0; i < result.getStandardcfg().getSpec().size(); i++) {
            // Each id is looked up by its spec's name in the activity's selection map.
            skuId += productDetailsActivity2.getSelectSkuId().get(result.getStandardcfg().getSpec().get(i).getName()) + ":";
        }
        // Drops the trailing colon. An empty key is returned unchanged.
        return skuId.length() > 0 ? skuId.substring(0, skuId.length() - 1) : skuId;
    }

    /**
     * A limit of the SKU count answer as a number; a missing limit counts as 0.
     */
    private static long limitOrZero(String limit) {
        return limit != null ? Long.valueOf(limit) : 0;
    }

    /**
     * 立即购买
     */
    public void BuyShop() {
        // Sends the analytics event, then packs the order payload.
        MobclickAgent.onEvent(getActivity(),"p_click_jump_buy");
        String orderinfo = selectedSkuKey();

        // The payload is {orderList: [{orderGoodsList: [{goodsId, count, skuId, price}]}],
        // articleGoodsId}. Both loops run exactly once, so it always holds one order with one
        // goods line. Count and price come from the activity's current quantity and unit price.
        HashMap<String, Object> data = new HashMap<>();
        List<Map<String, Object>> orderList = new ArrayList<>();
        //商品列表
        for (int i = 0; i < 1; i++) {
            Map<String, Object> rowData = new HashMap<>();
            List<Map<String, Object>> orderGoodsList = new ArrayList<>();
            for (int j = 0; j < 1; j++) {
                Map<String, Object> Data = new HashMap<>();
                Data.put("goodsId", result.getGoodsId());
                Data.put("count", productDetailsActivity2.getShopNum());
                Data.put("skuId", orderinfo);
                Data.put("price", productDetailsActivity2.getShopPrice());
                orderGoodsList.add(Data);
            }
            rowData.put("orderGoodsList", orderGoodsList);
            orderList.add(rowData);
            data.put("orderList", orderList);
            data.put("articleGoodsId", result.getArticleGoodsId());
        }
        // The map travels wrapped in SerializableMap under the "orderinfo" extra. The dialog is
        // dismissed before the submit screen starts.
        Intent intent = new Intent(productDetailsActivity2, SubmitActivity.class);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(data);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderinfo", serializableMap);
        intent.putExtras(bundle);
        dismiss();
        startActivity(intent);
    }

    /**
     * 到货通知
     */
    public void BuyCat() {
        // skuName is the last complete selection key, or "" when none, so a notice can be
        // requested for the product without a SKU. Success posts code "3"; a refusal shows the
        // server message as a toast.
        if (result.isLogin()) {
            shopProductPresenter.loadGoodsNotify(result.getGoodsId(), skuName, addCarResponse -> {
                if (addCarResponse.isSuccess()) {
                    //订阅成功弹框
                    EventBus.getDefault().post(new ShopSkuEvent("3"));
                } else {
                    //商品不存在,或订阅错误等
                    ToastUtil.show(addCarResponse.getMsg());
                }

            }, e -> Log.d("TAG", "", e));
        } else {
            // Logged-out users go to login instead, and no request is made.
            LoginDelegate.goToLogin(getCurrentActivity());
        }

    }


    /**
     * Runs on each ShopSkuCountEvent. A complete selection fetches that SKU's stock, price and
     * limits. An incomplete one restores the product-level view.
     */
    @Subscribe
    public void onEvent(ShopSkuCountEvent event) {
        if (result.getStandardcfg().getSpec().size() == productDetailsActivity2.getSelectProName().size()) {
            String skuId = selectedSkuKey();
            skuName = skuId;
            // A response that is not successful changes nothing, and request errors are only
            // logged.
            shopProductPresenter.loadSkuCount(result.getGoodsId(), skuId, shopSkuCountBean -> {
                if (shopSkuCountBean.isSuccess()) {
                    shopSkuStock.setText("库存" + shopSkuCountBean.getResult().getInventory() + "件");
                    if (!result.isAudit()) {
                        textShopSkuPrice.setText("审核后查看价格");
                        moneyImage.setVisibility(View.GONE);
                    } else {
                        String price = df.format(Double.valueOf(shopSkuCountBean.getResult().getPrice()));
                        Spannable WordtoSpan = new SpannableString(price);
                        int priceSize = (int) getResources().getDimension(R.dimen.text_14);
                        WordtoSpan.setSpan(new AbsoluteSizeSpan(priceSize), price.length() - 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textShopSkuPrice.setText(WordtoSpan);
                    }
                    // Stored through String.valueOf, so a price of 12.5 becomes "12.5" rather than
                    // the two-decimal form that BuyCountFictitious stores.
                    productDetailsActivity2.setShopPrice(String.valueOf(shopSkuCountBean.getResult().getPrice()));
                    OnClicksPrice(String.valueOf(shopSkuCountBean.getResult().getInventory()), String.valueOf(shopSkuCountBean.getResult().getPrice()));

                    // Limit labels appear only for limits above 1. A null or "1" limit hides them.
                    if (shopSkuCountBean.getResult().getMaxLimit() != null && Long.valueOf(shopSkuCountBean.getResult().getMaxLimit()) > 1) {
                        skuBuyMaxShop.setVisibility(View.VISIBLE);
                        skuBuyMaxShop.setText("限购(" + shopSkuCountBean.getResult().getMaxLimit() + ")" + "件");
                    } else {
                        skuBuyMaxShop.setVisibility(View.GONE);
                    }

                    if (shopSkuCountBean.getResult().getMinLimit() != null && Long.valueOf(shopSkuCountBean.getResult().getMinLimit()) > 1) {
                        shopSkuBatch.setVisibility(View.VISIBLE);
                        shopSkuBatch.setText(shopSkuCountBean.getResult().getMinLimit() + "件起批");
                    } else {
                        shopSkuBatch.setVisibility(View.GONE);

                    }

                    // The SKU's stock now bounds the stepper. Outside an activity, the normal max
                    // and min limits drive BuyCount, with null limits passed as 0.
                    MaxCount = Long.valueOf(shopSkuCountBean.getResult().getInventory());
                    if (!shopSkuCountBean.getResult().getIsAct()) {
                        BuyCount(MaxCount, limitOrZero(shopSkuCountBean.getResult().getMaxLimit()),
                                limitOrZero(shopSkuCountBean.getResult().getMinLimit()), shopSkuCountBean.getResult().getSkuPic());
                    }else {
                        // In an activity, the ex limits replace the labels set just above.
                        if (shopSkuCountBean.getResult().getExMaxLimit() != null && Long.valueOf(shopSkuCountBean.getResult().getExMaxLimit()) > 1) {
                            skuBuyMaxShop.setVisibility(View.VISIBLE);
                            skuBuyMaxShop.setText("限购(" + shopSkuCountBean.getResult().getExMaxLimit() + ")" + "件");
                        } else {
                            skuBuyMaxShop.setVisibility(View.GONE);
                        }
                        if (shopSkuCountBean.getResult().getExMinLimit() != null && Long.valueOf(shopSkuCountBean.getResult().getExMinLimit()) > 1) {
                            shopSkuBatch.setVisibility(View.VISIBLE);
                            shopSkuBatch.setText(shopSkuCountBean.getResult().getExMinLimit() + "件起批");
                        } else {
                            shopSkuBatch.setVisibility(View.GONE);
                        }
                        // The limit description shows only when it is non-empty. The text is set
                        // either way.
                        if(shopSkuCountBean.getResult().getLimitDesc()!=null&&!TextUtils.isEmpty(shopSkuCountBean.getResult().getLimitDesc())){
                            if (shopSkuCountBean.getResult().getIsAct()){
                                tv_purchase.setVisibility(View.VISIBLE);
                            }else {
                                tv_purchase.setVisibility(View.GONE);
                            }
                        }else {
                            tv_purchase.setVisibility(View.GONE);
                        }
                        tv_purchase.setText(shopSkuCountBean.getResult().getLimitDesc());

                        // Stepper bounds come from the ex limits. The normal min and max limits
                        // are passed as the price thresholds BuyCountFictitious uses to choose
                        // between price and exPrice.
                        BuyCountFictitious(MaxCount, limitOrZero(shopSkuCountBean.getResult().getExMaxLimit()),
                                limitOrZero(shopSkuCountBean.getResult().getExMinLimit()),
                                limitOrZero(shopSkuCountBean.getResult().getMinLimit()),
                                limitOrZero(shopSkuCountBean.getResult().getMaxLimit()),
                                shopSkuCountBean.getResult().getSkuPic(),
                                shopSkuCountBean.getResult().getPrice(),
                                shopSkuCountBean.getResult().getExPrice());

                        // The deposit is the per-unit group price times the last stepper amount. A
                        // group price of 20 and buyAmount 3 gives the label amount "60.00", and
                        // 60.0 is posted.
                        if (result.isSpellAct()){
                            skuSpellMoeny = shopSkuCountBean.getResult().getSpellPrice();
                            try {
                                tv_shop_deposit_buy.setText("支付定金("+df.format(shopSkuCountBean.getResult().getSpellPrice()* buyAmount)+")");
                                EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(shopSkuCountBean.getResult().getSpellPrice()* buyAmount));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.d("TAG", "", throwable);
                }
            });
        } else {
            // Product-level reset: no SKU key, product stock and price, hidden limits, a stepper
            // without limits and product-level buttons. The group-buy deposit falls back to the
            // plain label and posts 0.
            skuName = "";
            shopSkuStock.setText("库存" + result.getInventory() + "件");
            skuBuyMaxShop.setVisibility(View.GONE);
            shopSkuBatch.setVisibility(View.GONE);
            SwitchMoney();
            MaxCount = Long.valueOf(result.getInventory());
            BuyCount(MaxCount, 0, 0, imagePath);
            OnClicksPrice(result.getInventory(), result.getPriceValue());
            if (result.isSpellAct()) {
                skuSpellMoeny = 0;
                try {
                    tv_shop_deposit_buy.setText("支付定金");
                    EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(skuSpellMoeny));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Per-unit group-buy deposit of the chosen SKU. Zero means none is known, and the stepper
     * listeners then show the plain deposit label.
     */
    private double skuSpellMoeny= 0;

    /**
     * Chooses the visible action buttons, and each branch sets all five. A price that is not above
     * zero shows only textCartZ. With price "9.9" and count "0", only the arrival-notice button
     * shows. Otherwise the tag picks the same layout onCreateView uses. A null price skips the
     * price check.
     */
    public void OnClicksPrice(String count, String price) {
        if (price!=null&&!(Double.parseDouble(price) > 0)) {
            textCartD.setVisibility(View.GONE);
            textCartM.setVisibility(View.GONE);
            shopCatM.setVisibility(View.GONE);
            textCartZ.setVisibility(View.VISIBLE);
            tv_shop_deposit_buy.setVisibility(View.GONE);
        } else {
            if (Long.valueOf(count) == 0) {
                textCartD.setVisibility(View.VISIBLE);
                textCartM.setVisibility(View.GONE);
                shopCatM.setVisibility(View.GONE);
                textCartZ.setVisibility(View.GONE);
                tv_shop_deposit_buy.setVisibility(View.GONE);
            } else {
                if (productDetailsActivity2.tag.equals("1")) {
                    textCartM.setVisibility(View.VISIBLE);
                    shopCatM.setVisibility(View.GONE);
                    textCartD.setVisibility(View.GONE);
                    textCartZ.setVisibility(View.GONE);
                    tv_shop_deposit_buy.setVisibility(View.GONE);
                } else if (productDetailsActivity2.tag.equals("2")) {
                    //立即购买
                    shopCatM.setVisibility(View.GONE);
                    textCartM.setVisibility(View.VISIBLE);
                    textCartD.setVisibility(View.GONE);
                    textCartZ.setVisibility(View.GONE);
                    tv_shop_deposit_buy.setVisibility(View.GONE);
                } else {
                    if(result.isSpellAct()){
                        shopCatM.setVisibility(View.GONE);
                        textCartM.setVisibility(View.GONE);
                        textCartD.setVisibility(View.GONE);
                        textCartZ.setVisibility(View.GONE);
                        tv_shop_deposit_buy.setVisibility(View.VISIBLE);
                    }else {
                        //加入购物车或立即购买
                        shopCatM.setVisibility(View.VISIBLE);
                        textCartM.setVisibility(View.GONE);
                        textCartD.setVisibility(View.GONE);
                        textCartZ.setVisibility(View.GONE);
                        tv_shop_deposit_buy.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Last quantity reported by the stepper, starting at 1. onEvent multiplies it by the group-buy
     * deposit.
     */
    long buyAmount = 1;


    /**
     * Configures the stepper for one stock level. The image is the SKU picture, or the product
     * image when there is none, with corner radius 5.
     */
    public void BuyCount(long count, long maxLimit, long minLimit, String sKuImageUrl) {
        if (sKuImageUrl != null && !TextUtils.isEmpty(sKuImageUrl)) {
            ImageUtil.displayImageRectF(sKuImageUrl, shopSkuImage, 5);
        } else {
            ImageUtil.displayImageRectF(result.getPath(), shopSkuImage, 5);
        }

        etAmountShop.setMaxGoodsStorage(count);

        // Only tag "2" honours a minimum above 1. With minLimit 5, stock 20 and quantity 1, the
        // quantity rises to 5 and the minimum becomes 5. With minLimit 5 and stock 3, both become
        // 3. With minLimit 5, stock 20 and quantity 8, or minLimit equal to stock, neither branch
        // runs and the stepper's minimum is left as before.
        if (productDetailsActivity2.tag.equals("2")) {
            if(minLimit>1){
                if (productDetailsActivity2.getShopNum() <= minLimit && minLimit < count) {
                    productDetailsActivity2.setShopNum(minLimit);
                    etAmountShop.setMinAmount(minLimit);
                } else if (minLimit > count) {
                    productDetailsActivity2.setShopNum(count);
                    etAmountShop.setMinAmount(count);
                }
            }else {
                etAmountShop.setMinAmount(1);
            }

        } else {
            etAmountShop.setMinAmount(1);
        }

        // maxLimit is applied only when it is above 1 and below stock. With maxLimit 10, stock 50
        // gives a maximum of 10, while stock 8 gives 0.
        if (maxLimit > 1) {
            if (count > maxLimit) {
                etAmountShop.setMaxAmount(maxLimit);
            } else {
                etAmountShop.setMaxAmount(0);
            }
        } else {
            etAmountShop.setMaxAmount(0);
        }



        // Replaces any earlier listener. Each change records the amount, writes it to the activity
        // as the quantity and, for group-buy products, updates and posts the deposit total.
        etAmountShop.setOnAmountChangeListener(amount -> {
            buyAmount = amount;
            productDetailsActivity2.setShopNum(amount);
            if (result.isSpellAct()){
                if (skuSpellMoeny>0){
                    tv_shop_deposit_buy.setText("支付定金("+df.format(skuSpellMoeny* amount)+")");
                    EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(skuSpellMoeny* amount));
                }else {
                    tv_shop_deposit_buy.setText("支付定金");
                    EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(skuSpellMoeny));
                }

            }
        });

        // Shows the activity's quantity, which may have been raised to the minimum above.
        etAmountShop.setBuyAmount(productDetailsActivity2.getShopNum());
    }


    /**
     * Activity variant of BuyCount. count, maxLimit and minLimit bound the stepper.
     * minSkuBuyFicticious and maxSkuBuyFicticious are the thresholds between exPrice and price,
     * and 0 disables a threshold.
     */
    public void BuyCountFictitious(long count, long maxLimit, long minLimit,long minSkuBuyFicticious, long maxSkuBuyFicticious,
                                   String sKuImageUrl, double price, double exPrice
    ) {
        if (sKuImageUrl != null && !TextUtils.isEmpty(sKuImageUrl)) {
            ImageUtil.displayImageRectF(sKuImageUrl, shopSkuImage, 5);
        } else {
            ImageUtil.displayImageRectF(result.getPath(), shopSkuImage, 5);
        }
        etAmountShop.setMaxGoodsStorage(count);

        if (productDetailsActivity2.tag.equals("2")) {
            if (minLimit>1){
                if (productDetailsActivity2.getShopNum() <= minLimit && minLimit < count) {
                    // When raising the quantity, the price threshold minimum is preferred over the
                    // stepper minimum if it is set.
                    if (minSkuBuyFicticious > 0) {
                        productDetailsActivity2.setShopNum(minSkuBuyFicticious);
                    } else {
                        productDetailsActivity2.setShopNum(minLimit);
                    }
                    etAmountShop.setMinAmount(minLimit);
                } else if (minLimit > count) {
                    productDetailsActivity2.setShopNum(count);
                    etAmountShop.setMinAmount(count);
                }
            }else {
                etAmountShop.setMinAmount(1);
            }

        } else {
            etAmountShop.setMinAmount(1);
        }

        if (maxLimit > 1) {
            if (count > maxLimit) {
                etAmountShop.setMaxAmount(maxLimit);
            } else {
                etAmountShop.setMaxAmount(0);
            }
        } else {
            etAmountShop.setMaxAmount(0);
        }



        // Each change also chooses the unit price. With thresholds 5 and 10, price 8 and exPrice
        // 9.5, an amount of 3 or 12 gives "9.50", while 7 gives "8.00". The price is stored
        // two-decimal formatted and shown with the shrunken decimals.
        etAmountShop.setOnAmountChangeListener(amount -> {
            buyAmount = amount;
            if (result.isSpellAct()){
                if (skuSpellMoeny>0){
                    tv_shop_deposit_buy.setText("支付定金("+df.format(skuSpellMoeny* amount)+")");
                    EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(skuSpellMoeny* amount));
                }else {
                    tv_shop_deposit_buy.setText("支付定金");
                    EventBus.getDefault().post(new ShopSkuSepllMoneyEvent(skuSpellMoeny));
                }

            }
            productDetailsActivity2.setShopNum(amount);
            if (maxSkuBuyFicticious > 0 && maxSkuBuyFicticious < amount) {
                productDetailsActivity2.setShopPrice(df.format(exPrice));
                String priceText = df.format(exPrice);
                Spannable WordtoSpan = new SpannableString(priceText);
                int priceSize = (int) getResources().getDimension(R.dimen.text_14);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(priceSize), priceText.length() - 2, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textShopSkuPrice.setText(WordtoSpan);
            } else if (minSkuBuyFicticious > 0 && minSkuBuyFicticious > amount) {
                productDetailsActivity2.setShopPrice(df.format(exPrice));
                String priceText = df.format(exPrice);
                Spannable WordtoSpan = new SpannableString(priceText);
                int priceSize = (int) getResources().getDimension(R.dimen.text_14);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(priceSize), priceText.length() - 2, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textShopSkuPrice.setText(WordtoSpan);
            } else {
                productDetailsActivity2.setShopPrice(df.format(price));
                String priceS = df.format(price);
                Spannable WordtoSpan = new SpannableString(priceS);
                int priceSize = (int) getResources().getDimension(R.dimen.text_14);
                WordtoSpan.setSpan(new AbsoluteSizeSpan(priceSize), priceS.length() - 2, priceS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textShopSkuPrice.setText(WordtoSpan);
            }
        });
        // Shows the activity's quantity.
        etAmountShop.setBuyAmount(productDetailsActivity2.getShopNum());
    }


}
