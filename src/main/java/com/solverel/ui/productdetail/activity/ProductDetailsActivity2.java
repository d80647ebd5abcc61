/*
 * Shows one product's detail page and turns the user's taps into cart, buy, remind, collect, chat
 * and share actions. The static open overloads put the product and tracking ids into intent
 * extras, and each onResume calls inset, which asks ShopProductPresenter for the product. On
 * success the result is kept in resultshop, and inSet, SwitchMoney and processSecondKill fill the
 * gallery, title, price, flash-sale, coupon, store, comment and stock sections from it.
 * onScrollChanged caches the section heights, fades the header and highlights the matching tab,
 * and onClick reuses those heights for its tab jumps. Spec choices live in the public
 * selectProName and selectSkuId maps, which BuyShop turns into the order payload, and EventBus
 * events update the spec label, the recommend section, the deposit label and the toasts.
 */
package com.solverel.ui.productdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.Api;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.chat.util.LocalTrackInfo;
import com.solverel.common.base.BasePresenterActivity;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;
import com.solverel.common.base.eventbus.IEventBus;
import com.solverel.common.entity.SerializableMap;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.entity.event.BuyHelpEvent;
import com.solverel.common.entity.event.NoShopRecommendEvent;
import com.solverel.common.entity.event.ShopDataEvent;
import com.solverel.common.entity.event.ShopSkuEvent;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.okhttp.formvp.presenter.CollectPresenter;
import com.solverel.common.okhttp.formvp.presenter.SecondKillPresenter;
import com.solverel.common.okhttp.formvp.presenter.ShopProductPresenter;
import com.solverel.common.photo.HtmlHttpImageGetter;
import com.solverel.common.utils.AlertDialogUtil;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.DensityUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.ToastUtil;
import com.solverel.common.utils.WindowsUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.views.GradationScrollView;
import com.solverel.common.views.HorizontalListView;
import com.solverel.common.views.IconTextSpan;
import com.solverel.common.views.UPMarqueeView;
import com.solverel.common.views.menu.ActionMenuDialogFragment;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.homepage.secondkill.CountDownTextView;
import com.solverel.ui.homepage.secondkill.SecondKillCenterContentProgressBar;
import com.solverel.ui.homepage.subject.activity.SubjectInfoActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;
import com.solverel.ui.productdetail.adapter.PD_PdInfoAdapter;
import com.solverel.ui.productdetail.adapter.PdCouponGridViewAdapter;
import com.solverel.ui.productdetail.event.ShopSkuSepllMoneyEvent;
import com.solverel.ui.productdetail.event.VipPriceEvent;
import com.solverel.ui.productdetail.fragment.DialogImageShopFragment;
import com.solverel.ui.productdetail.fragment.EvaluateFragment;
import com.solverel.ui.productdetail.fragment.PdServiceDialogFragment;
import com.solverel.ui.productdetail.fragment.PromotionDialogFragment;
import com.solverel.ui.productdetail.fragment.ShopSkuDialogFragment;
import com.solverel.ui.productdetail.fragment.SpecificationsDialogFragment;
import com.solverel.ui.productdetail.fragment.TransportDesFragment;
import com.solverel.ui.productdetail.view.BarrageProgressView;
import com.solverel.ui.productdetail.view.ProWebView;
import com.solverel.ui.productdetail.view.ShopBarrageHeadView;
import com.solverel.ui.productdetail.view.ShopBarrageView;
import com.solverel.ui.productdetail.view.VideoExoPlayerView;
import com.solverel.ui.productdetail.viewpager.ShopViewPager;
import com.solverel.ui.registerlogin.LoginActivity;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopcart.FragmentPageActivity;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;
import com.solverel.ui.submit.activity.SubmitActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import solverel.statusbar.StatusBarHelper;

public class ProductDetailsActivity2 extends BasePresenterActivity implements GradationScrollView.ScrollViewListener, View.OnClickListener, IEventBus {
	/**
	 * Shows loading in onCreate, then finish, empty or error from the product response. Its
	 * refresh action re-runs inset.
	 */
	@BindView(R.id.status_view)
	TStatusView tStatusView;
	@BindView(R.id.shopViewPager)
	ShopViewPager shopViewPager;
	@BindView(R.id.back_shop_product)
	ImageView backShopProduct;
	@BindView(R.id.shop_cart)
	ImageView shopCart;
	@BindView(R.id.shop_more)
	MessageMoreView shopMore;
	@BindView(R.id.shop_head_title)
	LinearLayout shopHeadTitle;
	@BindView(R.id.shop_scroll)
	GradationScrollView shopScroll;
	@BindView(R.id.shop_baby_header)
	LinearLayout shopBabyHeader;
	@BindView(R.id.text_name_title)
	HtmlTextView textNameTitle;
	@BindView(R.id.text_name_title_v)
	TextView textNameTitle_v;
	@BindView(R.id.shop_tag_lin)
	LinearLayout shopTagLin;
	@BindView(R.id.text_shop_product)
	TextView textShopProduct;
	@BindView(R.id.text_shop_evaluate)
	TextView textShopEvaluate;
	@BindView(R.id.text_shop_recommend)
	TextView textShopRecommend;
	@BindView(R.id.text_shop_help)
	TextView textShopHelp;
	@BindView(R.id.imageView11)
	ImageView imageView11;
	@BindView(R.id.imageView12)
	ImageView imageView12;
	@BindView(R.id.image_shop_data)
	ImageView imageShopData;
	@BindView(R.id.text_shop_data)
	TextView textShopData;
	@BindView(R.id.shop_data_lin)
	LinearLayout shopDataLin;
	@BindView(R.id.image_product_sz)
	ImageView imageProductSz;
	@BindView(R.id.rel_shop_data)
	RelativeLayout relShopData;
	@BindView(R.id.textView8)
	TextView textView8;
	@BindView(R.id.textView14)
	TextView textView14;
	@BindView(R.id.rel_shop_cart_m)
	RelativeLayout relShopCartM;
	@BindView(R.id.login_text_shop)
	TextView loginTextShop;
	@BindView(R.id.test_shop_notice)
	TextView testShopNotice;
	@BindView(R.id.text_name_huoDong)
	TextView textNameHuoDong;
	@BindView(R.id.text_name_huoDong_Time)
	TextView text_name_huoDong_Time;
	@BindView(R.id.rel_shopData)
	RelativeLayout relsShopData;
	@BindView(R.id.rel_shopData_work)
	RelativeLayout relShopDataWork;
	@BindView(R.id.rel_shop_give)
	RelativeLayout rel_shop_give;
	/**
	 * Loads a bundled HTML page, and inHeadWebview then pushes the product's picture-detail HTML
	 * into that page.
	 */
	@BindView(R.id.webview)
	ProWebView webview;
	@BindView(R.id.lin_webview)
	RelativeLayout linWebView;
	@BindView(R.id.shop_barrage_head)
	ShopBarrageHeadView shop_barrage_head;
	@BindView(R.id.imageView22)
	ImageView imageView22;
	@BindView(R.id.imageViewV22)
	ImageView imageViewV22;
	@BindView(R.id.shop_evaluate_v_g)
	LinearLayout shopEvaluateVG;
	@BindView(R.id.shop_evaluate_image_head)
	ImageView shopEvaluateImageHead;
	@BindView(R.id.shop_evaluate_title)
	TextView shopEvaluateTitle;
	@BindView(R.id.shop_evaluate_timer)
	TextView shopEvaluateTimer;
	@BindView(R.id.shop_evaluate_value)
	TextView shopEvaluateValue;
	@BindView(R.id.shop_evaluate_sku_value)
	TextView shopEvaluateSkuValue;
	@BindView(R.id.shop_evaluate_tv)
	TextView shopEvaluateTv;
	@BindView(R.id.lin_evaluate_see)
	LinearLayout linEvaluateSee;
	@BindView(R.id.product_evaluate)
	FrameLayout product_evaluate;
	@BindView(R.id.pd_gridView)
	HorizontalListView pdGridView;
	@BindView(R.id.rel_coupon_gridView)
	LinearLayout relCouponGridView;
	@BindView(R.id.pd_coupon_gridView)
	HorizontalListView pdCouponGridView;
	@BindView(R.id.pd_coupon_gridView_i)
	ImageView pd_coupon_gridView_i;
	@BindView(R.id.shop_MinNum)
	TextView shopMinNum;
	/**
	 * Header video player; onScrollChanged moves it to a tiny window and back as the video area
	 * scrolls out of and into view.
	 */
	@BindView(R.id.video_exo_play_view)
	VideoExoPlayerView video_exo_play_view;
	@BindView(R.id.lin_video_wb)
	RelativeLayout lin_video_wb;
	@BindView(R.id.shop_barrage_lay_view)
	ShopBarrageView shop_barrage_lay_view;
	@BindView(R.id.barrage_progress_view)
	BarrageProgressView barrage_progress_view;
	@BindView(R.id.text_ijk_play)
	TextView text_ijk_play;
	@BindView(R.id.text_ijk_play_rel)
	RelativeLayout text_ijk_play_rel;
	@BindView(R.id.rl_into_shop)
	RelativeLayout rlIntoShop;


	private boolean isLogin = false;

	@BindView(R.id.text_shop_price)
	TextView text_shop_price;


	/**
	 * Chosen value label per spec. Its size is compared with the spec count to tell whether a full
	 * selection exists, and its values are joined into the selected-spec label in
	 * onEvent(ShopDataEvent).
	 */
	public HashMap<String, String> selectProName = new HashMap<>();
	/**
	 * Chosen SKU value id keyed by spec name. BuyShop looks each spec name up here, in spec order,
	 * to build the colon-joined skuId.
	 */
	public HashMap<String, String> selectSkuId = new HashMap<>();

	public HashMap<String, String> getSelectProName() {
		return selectProName;
	}

	public HashMap<String, String> getSelectSkuId() {
		return selectSkuId;
	}

	/**
	 * Sent as the order line price by BuyShop; within this class it is only changed through
	 * setShopPrice.
	 */
	public String shopPrice;

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public long getShopNum() {
		return shopNum;
	}

	public void setShopNum(long shopNum) {
		this.shopNum = shopNum;
	}

	/**
	 * Quantity sent as the order count by BuyShop; starts at one.
	 */
	public long shopNum = 1;


	@BindView(R.id.tv_product_store_qbsp)
	TextView tvProductStoreQbsp;
	@BindView(R.id.tv_product_store_bzsx)
	TextView tvProductStoreBzsx;
	@BindView(R.id.tv_product_store_gzrs)
	TextView tvProductStoreGzrs;
	@BindView(R.id.myListView)
	LinearLayout myListView;
	@BindView(R.id.shop_Sku_Name)
	TextView shopSkuName;
	@BindView(R.id.tv_shop_deposit_buy)
	TextView tv_shop_deposit_buy;
	@BindView(R.id.upMarqueeView)
	UPMarqueeView uPMarqueeView;

	private List<ShopProDuctBean.ResultBean.PicturesBean> pictures;

	/**
	 * Formats prices with at least one integer digit and exactly two decimals, so 12.5 becomes
	 * 12.50. The spans that resize the last two characters of a price rely on that fixed two-digit
	 * tail.
	 */
	DecimalFormat df = new DecimalFormat("######0.00");
	@BindView(R.id.text_shop_freight)
	TextView textShopFreight;
	@BindView(R.id.text_shop_browse)
	TextView textShopBrowse;
	@BindView(R.id.rl_textView14)
	RelativeLayout rl_textView14;
	/**
	 * Section heights and the current scroll offset, re-read on every scroll. The tab jumps in
	 * onClick use the values from the latest scroll, so they are all zero until the user scrolls
	 * once.
	 */
	private int shopViewPagerHeight, shopBabyHeight, evaluateShopHeight, shopWebViewHeight, shopRecommendHeight, height, slideHeight;
	/**
	 * Header fade level from 0 to 255, computed in onScrollChanged and read by shopHeadTitleImage
	 * and shopHeadTitleHidden.
	 */
	private float alphaTitle;
	private FragmentManager supportFragmentManager;
	/**
	 * Public marker set just before the SKU dialog opens: "1" from add-to-cart, "2" from buy-now
	 * with an incomplete spec, "3" from the cart bar or the deposit button.
	 */
	public String tag;
	/**
	 * Starts as the intent's productGoodsId and is replaced by the loaded goodsId in inSet. Share,
	 * barrage, the evaluate fragment and the chat track info all read it.
	 */
	private String goodId;
	@BindView(R.id.image_shop_vip_trade_price)
	ImageView imageShopVipTradePrice;
	@BindView(R.id.text_shop_vip_trade_price)
	TextView textShopVipTradePrice;
	@BindView(R.id.lin_vip_trade_Price)
	LinearLayout linVipTradePrice;
	@BindView(R.id.lin_shop_cart_buy)
	LinearLayout linShopCartBuy;
	@BindView(R.id.lin_product_secondkill)
	LinearLayout linProductSecondKill;
	@BindView(R.id.secondKillCenterContentProgressBar)
	SecondKillCenterContentProgressBar secondKillCenterContentProgressBar;
	@BindView(R.id.tv_price_product_secondkill)
	TextView tv_price_product_secondkill;
	@BindView(R.id.tv_number_product_secondkill)
	TextView tv_number_product_secondkill;
	@BindView(R.id.lin_product_begin_secondkill)
	LinearLayout linProductBeginSecondKill;
	@BindView(R.id.tv_price_product_begin_secondkill)
	TextView tv_price_product_begin_secondkill;
	@BindView(R.id.tv_number_product_begin_secondkill)
	TextView tv_number_product_begin_secondkill;
	@BindView(R.id.countDownTextView)
	CountDownTextView countDownTextView;
	@BindView(R.id.countDownTextView2)
	CountDownTextView countDownTextView2;
	@BindView(R.id.tv_receive_address)
	TextView tvReceiveAddress;
	@BindView(R.id.tv_receive_time)
	TextView tvReceiveTime;
	@BindView(R.id.tv_receive_time_only)
	TextView tvReceiveTimeOnly;
	@BindView(R.id.fl_receive_time)
	FrameLayout flReceiveTime;
	@BindView(R.id.ll_receive_time_both)
	LinearLayout llReceiveTimeBoth;
	@BindView(R.id.ll_receive_time_only)
	LinearLayout llReceiveTimeOnly;
	@BindView(R.id.view_receive_seperator)
	View viewReceiveSeperator;
	@BindView(R.id.tv_number_product_price)
	TextView tv_number_product_price;
	@BindView(R.id.tv_number_product_begin_price)
	TextView tv_number_product_begin_price;


	/**
	 * The recommend section. Its height takes part in the scroll math, and NoShopRecommendEvent
	 * toggles it.
	 */
	private View viewById;

	/**
	 * The shorter open overloads fill every missing trailing argument with an empty string and
	 * delegate to the full version.
	 */
	public static void open(Context context, String storeId, String productGoodsId, String hitId) {
		open(context, storeId, productGoodsId, hitId, "", "", "", "");
	}

	public static void open(Context context, String storeId, String productGoodsId, String hitId, String sceneId) {
		open(context, storeId, productGoodsId, hitId, sceneId, "", "", "");
	}

	public static void open(Context context, String storeId, String productGoodsId, String hitId, String sceneId, String recommendId) {
		open(context, storeId, productGoodsId, hitId, sceneId, recommendId, "", "");
	}

	/**
	 * Every argument travels as a string extra. onCreate reads productGoodsId, sceneId, hitId and
	 * articleId; inset reads recommendId and recommendId2.
	 */
	public static void open(Context context, String storeId, String productGoodsId, String hitId, String sceneId, String recommendId, String recommendId2, String articleId) {
		Intent intent = new Intent(context, ProductDetailsActivity2.class);
		intent.putExtra("storeId", storeId);
		intent.putExtra("productGoodsId", productGoodsId);
		intent.putExtra("hitId", hitId);
		intent.putExtra("sceneId", sceneId);
		intent.putExtra("recommendId", recommendId);
		intent.putExtra("recommendId2", recommendId2);
		intent.putExtra("articleId", articleId);
		context.startActivity(intent);
	}

	private ShopProductPresenter shopProductPresenter;
	private ShareDialogFragment shareDialogFragment;
	/**
	 * Lets the preferential rows be added to myListView only once, even though inSet runs again on
	 * every resume and every refresh.
	 */
	private boolean isResume = true;
	/**
	 * Set in onDestroy and cleared in onResume. The product consumer returns early while it is
	 * set, so a late response does not touch views.
	 */
	private boolean isDestroy = false;

	CollectPresenter presenter;

	private SecondKillPresenter secondKillPresenter;
	/**
	 * Reserve count parsed from actReserveNum. Remind toggles in onClick raise or lower it
	 * locally, without reloading.
	 */
	private long mRemindNumber;

	private ActionMenuDialogFragment dialogFragment;
	private EvaluateFragment evaluateFragment;
	/**
	 * Rows for the store-activity marquee, rebuilt by AddGiveViews.
	 */
	List<View> giveViews = new ArrayList<>();



	/**
	 * Only sets up state here; the product request starts in onResume. The presenters are created
	 * and the intent ids read before the layout is inflated.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		shopProductPresenter = new ShopProductPresenter(this);
		secondKillPresenter = new SecondKillPresenter(this);
		presenter = new CollectPresenter(this);

		Intent intent = getIntent();
		// id keeps the intent value for every product request. goodId starts equal to it and is
		// overwritten once the product loads.
		id = intent.getStringExtra("productGoodsId");
		goodId = baseReFid = id;
		sceneId = intent.getStringExtra("sceneId");
		hitId =  getIntent().getStringExtra("hitId");
		articleId = getIntent().getStringExtra("articleId");

		// ButterKnife.bind must follow setContentView, because every @BindView field stays null
		// until it runs.
		setContentView(R.layout.activity_product_details2);
		ButterKnife.bind(this);

		// Pushes the evaluate overlay container 50dp down, below the header bar. In full-screen
		// mode the status bar height is added; for example, at density 3 with a 72px status bar
		// the margin is 150 + 72 = 222px.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) product_evaluate.getLayoutParams();
		if (StatusBarHelper.isFullScreen(getCurrentActivity())) {
			layoutParams.topMargin = WindowsUtil.getWindowStateHeight(getCurrentActivity()) + DensityUtil.dip2px(this, 50);
		} else {
			layoutParams.topMargin = DensityUtil.dip2px(this, 50);
		}
		product_evaluate.setLayoutParams(layoutParams);

		//直接显示加载中的状态
		tStatusView.showLoading();
		// 滑动监听
		shopScroll.setScrollViewListener(this);
		// The recommend section is looked up by hand rather than bound.
		viewById = findViewById(R.id.shop_recommend);

		textShopProduct.setOnClickListener(this);
		textShopRecommend.setOnClickListener(this);
		textShopHelp.setOnClickListener(this);
		backShopProduct.setOnClickListener(this);
		imageView11.setOnClickListener(this);
		imageView12.setOnClickListener(this);
		shopDataLin.setOnClickListener(this);
		relShopData.setOnClickListener(this);
		imageProductSz.setOnClickListener(this);
		textView8.setOnClickListener(this);
		textView14.setOnClickListener(this);
		relShopCartM.setOnClickListener(this);
		shopCart.setOnClickListener(this);
		shopEvaluateVG.setOnClickListener(this);
		testShopNotice.setOnClickListener(this);
		tv_shop_deposit_buy.setOnClickListener(this);
		textNameHuoDong.setOnClickListener(this);
		relsShopData.setOnClickListener(this);
		relShopDataWork.setOnClickListener(this);
		imageView22.setOnClickListener(this);
		text_ijk_play_rel.setOnClickListener(this);
		imageShopData.setOnClickListener(this);
		textShopEvaluate.setOnClickListener(this);
		linEvaluateSee.setOnClickListener(this);
		rel_shop_give.setOnClickListener(this);
		relRransportDes.setOnClickListener(this);
		lin_video_wb.setOnClickListener(this);


		//分享
		shareDialogFragment = ShareDialogFragment.newInstance();

		// Each share-dialog click reports the share of goodId to the server on the io scheduler
		// and ignores both the result and any error. The subscription is handed to addDisposable.
		shareDialogFragment.onClicks(s -> addDisposable(Api.getApiServiceInstance()
				.getGoodShare(goodId)
				.subscribeOn(Schedulers.io())
				.subscribe(bodyResponse -> {
				}, throwable -> {
				})));


		shopMore.setImageResource(R.mipmap.shop_more);
		dialogFragment = ActionMenuDialogFragment.newInstance();
		// The more button opens the action menu with its shop_cart entry hidden. The menu's share
		// action is set later, in inSet, from the loaded product.
		RxView.clicks(shopMore).subscribe(o -> {
			MobclickAgent.onEvent(this, "p_click_share");
			dialogFragment.hideMenu("shop_cart").show(this);
		}, throwable ->
				Log.e("ShopDetail", "error", throwable));
		textShopData.setOnClickListener(this);

		pdGridView.setFocusable(false);
		relCouponGridView.setFocusable(false);
	}

	/**
	 * inset runs on every resume, so the page reloads after the user returns from login, the cart
	 * or another screen. Any throw from it is only logged.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isDestroy = false;
		try {
			inset();
		} catch (Throwable e) {
			e.printStackTrace();

			Log.d("TAG","",e);
		}
	}

	private String storeId;
	private String im;

	private String id;
	private String articleId;
	private String subjectId;
	private String subjectName;
	private String sceneId;
	private String actId;
	String hitId;
	private SpecificationsDialogFragment specificationsDialogFragment;

	/**
	 * Registers the refresh retry, builds the response consumer, then issues the product request.
	 * The retry re-enters this same method, so each retry also re-registers the listeners.
	 */
	private void inset() throws Exception {
		tStatusView.setOnRefreshListener(() -> {
			try {
				inset();
			} catch (Exception e) {
				Log.e(TAG, "error", e);
			}
		});
		tStatusView.setBackFinsih(v -> finish());

		// Falls back to an empty recommendId when the extra is absent. recommendId2 is read
		// straight from the intent.
		String recommendId = "";
		if (getIntent() != null && getIntent().hasExtra("recommendId")) {
			recommendId = getIntent().getStringExtra("recommendId");

		}
		Consumer<BaseResponse<ShopProDuctBean.ResultBean>> productBeanConsumer = bean -> {
			if (isDestroy) {
				return;
			}
			// A successful response fills the page. Otherwise the message text picks between two
			// dialogs that close the screen and a generic retryable error state.
			if (bean.isSuccess()) {
				resultshop = bean.getResult();
				// isFasterUrl is only true before the first inSet call, so the web detail is set
				// up once. This call has to come before inSet, which clears the flag.
				if (bean.getResult().getPicDetail()!=null && isFasterUrl){
					inHeadWebview();
				}

				tStatusView.finish();
				pictures = bean.getResult().getPictures();
				// The gallery is filled only when pictures exist; an empty list leaves the pager
				// untouched.
				if (pictures.size() > 0) {
					inHeadViewPagerImage(pictures, bean.getResult().getCoverPic());
				}

				// goodsFeeOnOff 1 shows the fee explanation row and 0 hides it; any other value
				// leaves the row as it was.
				if (bean.getResult().getGoodsFeeOnOff() == 1){
					relRransportDes.setVisibility(View.VISIBLE);
				}else if (bean.getResult().getGoodsFeeOnOff() == 0){
					relRransportDes.setVisibility(View.GONE);
				}


				inSet(resultshop);


				// storeServiceShow sets the receive-time frame first. An empty service description
				// then hides it anyway. With a description, a non-empty location picks the two-row
				// layout and an empty one picks the single-row layout.
				if (bean.getResult().isStoreServiceShow()){
					flReceiveTime.setVisibility(View.VISIBLE);
					viewReceiveSeperator.setVisibility(View.VISIBLE);
				}else{
					flReceiveTime.setVisibility(View.GONE);
					viewReceiveSeperator.setVisibility(View.GONE);
				}


				if(!TextUtils.isEmpty(bean.getResult().getStoreServiceDesc())){
					if(!TextUtils.isEmpty(bean.getResult().getStoreServiceLocation())){
						llReceiveTimeBoth.setVisibility(View.VISIBLE);
						llReceiveTimeOnly.setVisibility(View.GONE);
						tvReceiveAddress.setText(bean.getResult().getStoreServiceLocation());
						tvReceiveTime.setText(bean.getResult().getStoreServiceDesc());
					}else{
						llReceiveTimeBoth.setVisibility(View.GONE);
						llReceiveTimeOnly.setVisibility(View.VISIBLE);
						tvReceiveTimeOnly.setText(bean.getResult().getStoreServiceDesc());
					}
				}else{
					flReceiveTime.setVisibility(View.GONE);
					viewReceiveSeperator.setVisibility(View.GONE);
				}
				tvReceiveTime.setText(bean.getResult().getStoreServiceDesc());



				// The duration text is parsed as an integer, and values under ten get a padding
				// zero: "7" gives 00′07″ and "45" gives 00′45″. A non-numeric duration falls back
				// to fixed play text.
				if (bean.getResult().getVideo()!=null && !TextUtils.isEmpty(bean.getResult().getVideo())){
					text_ijk_play_rel.setVisibility(View.VISIBLE);


					try{
						if (Integer.valueOf(bean.getResult().getVideoDuration()) <10){
							text_ijk_play.setText("00′0"+bean.getResult().getVideoDuration()+"″");
						}else{
							text_ijk_play.setText("00′"+bean.getResult().getVideoDuration()+"″");
						}
					}catch (Exception e){

						text_ijk_play.setText("视屏播放");
					}

				}else{
					text_ijk_play_rel.setVisibility(View.GONE);
				}

			} else if (bean.getMsg().contains("下架")) {
				tStatusView.showEmpty("商品已下架");
				AlertDialogUtil.showBaseDialog(ProductDetailsActivity2.this, getResources().getString(R.string.show), bean.getMsg(), false, "确定", "", view -> ProductDetailsActivity2.this.finish(), null);
			} else if (bean.getMsg().contains("商品有区域保护限制")) {
				tStatusView.showEmpty("商品有区域保护限制");
				AlertDialogUtil.showBaseDialog(ProductDetailsActivity2.this, getResources().getString(R.string.show), bean.getMsg(), false, "确定", "", view -> ProductDetailsActivity2.this.finish(), null);
			} else {
				// Any other failure toasts the server message and shows the error state, whose
				// refresh calls inset again.
				Log.d("TAG", bean.toString());
				ToastUtil.show(bean.getMsg());
				tStatusView.showError(new Exception(bean.getMsg()));
			}

		};


		// Network or parse errors go to the error state; the null check guards against the views
		// already being unbound.
		shopProductPresenter.getShopProduct(id,hitId, recommendId,getIntent().getStringExtra("recommendId2"), sceneId,articleId, productBeanConsumer, throwable -> {
            Log.d("TAG","error",throwable);
			if(tStatusView!=null) tStatusView.showError(throwable);

            Log.e("TAG","==========="+throwable.getMessage());
        });
	}

	/**
	 * True until the first inSet call, which runs the one-time video, barrage and deposit-label
	 * setup. onDestroy sets it back to true.
	 */
	public boolean isFasterUrl = true;

	/**
	 * Loads a bundled HTML page and, once the page finishes, calls its json() function with the
	 * product's picture-detail HTML. The WebViewClient is set before loadUrl so that
	 * onPageFinished fires for this load.
	 */
	private void inHeadWebview() {
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (!TextUtils.isEmpty(resultshop.getPicDetail())) {
					String content_temp = resultshop.getPicDetail().replace("\\n", "<br/>");
					view.loadUrl("javascript:json(" + new Gson().toJson(content_temp).replaceAll("http://", "https://") + ")");
				}
			}
		});
		webview.setVisibility(TextUtils.isEmpty(resultshop.getPicDetail()) ? View.GONE : View.VISIBLE);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);//开启dom
		webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.loadUrl("file:///android_asset/html/store_web.html");
	}


	/**
	 * Fills every product section from the loaded bean. It runs after each successful load, so
	 * each section sets both its visible and its hidden state rather than relying on earlier
	 * calls.
	 */
	private void inSet(ShopProDuctBean.ResultBean bean) throws Exception {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		int width = outMetrics.widthPixels;

		// Gives the video area a 2:1 box, half the screen width tall; a 1080px-wide screen gives
		// 540px.
		lin_video_wb.getLayoutParams().height=width/2;


		//视频
		if (isFasterUrl){
			isFasterUrl =false;

			lin_video_wb.setVisibility(TextUtils.isEmpty(bean.getDesVideo())?View.GONE:View.VISIBLE);
			video_exo_play_view.url("https://files.shop.example/"+resultshop.getDesVideo(),bean.getDefaultPic());
			// The barrage strings for goodId are passed to the header view. Tapping there opens
			// the full-screen gallery at the first picture.
			shop_barrage_lay_view.setDateGoodId(goodId,strings -> shop_barrage_head.setDate(bean.getPath(),strings,s -> {
				// 进入全屏弹出
				showFullScreenDialog(0);
			}));

			tv_shop_deposit_buy.setText("支付定金");

		}


		if (bean.isSpellAct()) {
			barrage_progress_view.setVisibility(View.VISIBLE);
			// Spell-activity counts arrive as strings and are parsed with Long.valueOf before
			// being handed to the progress view.
			barrage_progress_view.setDate(Long.valueOf(bean.getSpellMaxCount()), bean.getSpellReturnMoney(), Long.valueOf(bean.getSpellRateBefore()), bean.getSpellRuleLink());
		} else {
			barrage_progress_view.setVisibility(View.GONE);
		}


		// Both top lists must be non-empty for tags to decorate the title. Each "@" entry is read
		// as label@x_y_z, and the label, padded with spaces, gets an IconTextSpan built from y, z,
		// x and the label. For example, "Hot@a_b_c" spans " Hot " with (b, c, a, "Hot").
		if (bean.getValueNameTop().size() > 0 & bean.getGoodsTagsTop().size() > 0) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			int i = 0;
			for (String v : bean.getValueNameTop()) {
				if (v.contains("@")) {

					i++;

					try {
						String[] aa_name = v.split("@");
						String[] split = aa_name[1].split("_");

						String name = " " + aa_name[0] + " ";
						ssb.append(name);
						IconTextSpan iconTextSpan = new IconTextSpan(textNameTitle_v.getContext(), split[1], split[2], split[0], aa_name[0], 13, 0);
						ssb.setSpan(iconTextSpan, ssb.length() - name.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						ssb.append(" ");
					} catch (Exception e) {
						// One malformed entry makes inSet return here, so every section below this
						// point keeps its previous content.
						return;
					}
				}
			}
			ssb.append(bean.getName());

			// The spanned title is used only when every entry had an "@". Otherwise the title
			// becomes HTML, with one image per goodsTagsTop path before the name, loaded at
			// text_16 size.
			if (bean.getValueNameTop().size() == i) {
				textNameTitle_v.setVisibility(View.VISIBLE);
				textNameTitle.setVisibility(View.GONE);
				textNameTitle_v.setText(ssb);
			} else {
				//标签
				StringBuilder s = new StringBuilder();
				for (String value : bean.getGoodsTagsTop()) {
					s.append("<img  src='https://files.shop.example/" + value + "'/> ");
				}
				s.append(bean.getName());

				textNameTitle_v.setVisibility(View.GONE);
				textNameTitle.setVisibility(View.VISIBLE);
				textNameTitle.setHtml(s.toString(), new HtmlHttpImageGetter(textNameTitle, (int) getResources().getDimension(R.dimen.text_16), this,"pro"));
			}


		} else {
			textNameTitle_v.setVisibility(View.VISIBLE);
			textNameTitle.setVisibility(View.GONE);
			textNameTitle_v.setText(bean.getName());
		}

		if (TextUtils.isEmpty(bean.getSubjectMemo())) {
			textNameHuoDong.setVisibility(View.GONE);
		} else {
			textNameHuoDong.setVisibility(View.VISIBLE);
			String str = bean.getSubjectMemo() + "  查看详情，点击进入活动专场";
			SpannableString spannableString = new SpannableString(str);
			// The suffix after the memo ends with an eight-character clause, and only that clause
			// is underlined, marking the link to the subject page.
			spannableString.setSpan(new UnderlineSpan(), str.length() - 8, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textNameHuoDong.setText(spannableString);
		}

		//点击进入店铺发放的参数
		storeId = bean.getStoreId();
		goodId = bean.getGoodsId();
		im = bean.getIm();
		specificationsDialogFragment = SpecificationsDialogFragment.newInstance(id);
		subjectId = bean.getSubjectId();
		subjectName = bean.getSubjectName();


		if (bean.isIsCollection()) {
			imageProductSz.setImageResource(R.mipmap.goods_icon_collect_text_point);
		} else {
			imageProductSz.setImageResource(R.mipmap.goods_icon_collect_text);
		}

		// Runs before the inventory block below, so that block's visibility choices override the
		// buy bar and notice states set here.
		SwitchMoney(bean);

		// The preferential text is split on commas into one row per item, so "a,b" gives two rows.
		// The rows are added only on the first load, while isResume is still true.
		if (bean.getPreferential() != null && !TextUtils.isEmpty(bean.getPreferential())) {
			if (isResume) {
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);

				String[] split = bean.getPreferential().split(",");
				List<String> list = new ArrayList<>();
				for (int i1 = 0; i1 < split.length; i1++) {
					list.add(split[i1]);

					View view = View.inflate(this, R.layout.item_pd_buysend, null);
					TextView tv_pd_name = view.findViewById(R.id.tv_pd_buysend);
					tv_pd_name.setText(split[i1]);
					layout.addView(view);
				}
				myListView.addView(layout);
				isResume = false;
			}

		} else {
			myListView.setVisibility(View.GONE);
		}

		textShopFreight.setText(bean.getFeeTypeDesc());
		// An empty view count is shown as zero views.
		if (TextUtils.isEmpty(bean.getViewCount())) {
			textShopBrowse.setText("0次浏览量");
		} else {
			textShopBrowse.setText(bean.getViewCount() + "次浏览量");
		}

		// The minimum-batch label is shown only when minBatch parses to more than one: "5" shows
		// the label, while "1" or null hides it.
		if (bean.getMinBatch() != null && Long.valueOf(bean.getMinBatch()) > 1) {
			shopMinNum.setText(bean.getMinBatch() + "件起批");
		} else {
			shopMinNum.setVisibility(View.GONE);
		}

		ImageUtil.displayImage(bean.getStoreImage(), imageShopData);

		if(bean.isStoreActivityExist()){
			rel_shop_give.setVisibility(View.VISIBLE);
			// The store-activity marquee is rebuilt only when the product reports store
			// activities.
			AddGiveViews();
		}else{
			rel_shop_give.setVisibility(View.GONE);
		}

		textShopData.setText(bean.getStoreName());
		tvProductStoreQbsp.setText(bean.getGoodsNum());
		tvProductStoreBzsx.setText(bean.getGoodsWeekNum());
		tvProductStoreGzrs.setText(bean.getCollectionNum());


		// Each comment entry's value name becomes one item in the horizontal service list. With no
		// entries the whole row is hidden.
		if (bean.getComments() != null && bean.getComments().size() > 0) {
			List<String> strings = new ArrayList<>();
			for (int i = 0; i < bean.getComments().size(); i++) {
				strings.add(bean.getComments().get(i).getValuename());
			}
			PD_PdInfoAdapter pdInfoAdapter = new PD_PdInfoAdapter(strings, this);
			pdGridView.setAdapter(pdInfoAdapter);
		} else {
			relPdGridView.setVisibility(View.GONE);
		}

		// The coupon icon opens the full coupon query for this store and goods.
		if (bean.getCouponList() != null && bean.getCouponList().size() > 0) {
			relCouponGridView.setVisibility(View.VISIBLE);
			pdCouponGridView.setAdapter(new PdCouponGridViewAdapter(bean.getCouponList(), this));
			pd_coupon_gridView_i.setOnClickListener(v -> {
				MobclickAgent.onEvent(this, "h_click_icon_6");
				QueryCouponActivity.open(this, bean.getStoreId(), bean.getGoodsId());
			});
		} else {
			relCouponGridView.setVisibility(View.GONE);
		}

		// A positive stock hides the out-of-stock notice and shows either the deposit button
		// (spell activity) or the cart and buy bar. Zero or less shows the notice, which is
		// enabled only when the product allows an arrival notification. A null or empty inventory
		// leaves all three as SwitchMoney set them.
		if (bean.getInventory() != null && !TextUtils.isEmpty(bean.getInventory())) {
			//库存
			if (Long.valueOf(bean.getInventory()) > 0) {
				testShopNotice.setVisibility(View.GONE);
				tv_shop_deposit_buy.setVisibility(View.GONE);
				linShopCartBuy.setVisibility(View.GONE);

				if (bean.isSpellAct()) {
					tv_shop_deposit_buy.setVisibility(View.VISIBLE);
				} else {
					linShopCartBuy.setVisibility(View.VISIBLE);
				}

			} else {
				testShopNotice.setVisibility(View.VISIBLE);
				linShopCartBuy.setVisibility(View.GONE);
				tv_shop_deposit_buy.setVisibility(View.GONE);

				if (bean.isNotify()) {
					testShopNotice.setClickable(true);
					testShopNotice.setEnabled(true);
					testShopNotice.setBackgroundColor(Color.parseColor("#FCCC46"));
				} else {
					testShopNotice.setClickable(false);
					testShopNotice.setEnabled(false);
					testShopNotice.setBackgroundColor(Color.parseColor("#999999"));
				}
			}


		}


		// The share action is rebuilt from the product's share data on every load, so the menu
		// always shares the latest title, link, thumbnail and description.
		dialogFragment.setShareAction(v -> {
			SolveRelApp.shareBoolean = false;
			ShareAction shareAction = new ShareAction(ProductDetailsActivity2.this);
			shareAction.withText(bean.getShare().getMemo());
			UMWeb web = new UMWeb(bean.getShare().getUrl());
			web.setTitle(bean.getShare().getTitle());//标题
			web.setThumb(new UMImage(ProductDetailsActivity2.this, bean.getShare().getPath()));  //缩略图
			web.setDescription(bean.getShare().getMemo());//描述
			shareAction.withMedia(web);
			shareDialogFragment.setShareAction(shareAction);
			shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
		});

		// Broadcasts the vip price and the buy-help data so other components on the page can fill
		// their parts.
		EventBus.getDefault().post(new VipPriceEvent(bean, bean.isSpellAct()));
		EventBus.getDefault().post(new BuyHelpEvent(bean.getBuyHelp()));


		// A product with comments shows the count and one preview comment; otherwise the preview
		// is hidden and the header shows the no-comments text.
		if(bean.isCommentsExist()){
			shopEvaluateTv.setText("商品评价 (" + bean.getCommentsCount() + ")");
			shopEvaluateVG.setVisibility(View.VISIBLE);
			ImageUtil.displayImageCircle(bean.getCommentsGoods().getCommentsStoreImg(), shopEvaluateImageHead);
			shopEvaluateTitle.setText(bean.getCommentsGoods().getCommentsStoreName());
			shopEvaluateTimer.setText(bean.getCommentsGoods().getCommentsCreateTime());
			shopEvaluateValue.setText(bean.getCommentsGoods().getCommentsContent());
			shopEvaluateSkuValue.setText(bean.getCommentsGoods().getCommentsSkuName());
		}else{
			shopEvaluateVG.setVisibility(View.GONE);
			shopEvaluateTv.setText("暂无商品评价...");
		}



	}

	@BindView(R.id.rel_pd_gridView)
	LinearLayout relPdGridView;
	ShopProDuctBean.ResultBean resultshop;

	/**
	 * Rebuilds one marquee row per store activity, with its content and type label. The list is
	 * cleared first so that reloads do not stack duplicate rows.
	 */
	public void AddGiveViews() {
		giveViews.clear();

		List<ShopProDuctBean.ResultBean.StoreActivityList>  BuyGivelist = resultshop.getStoreActivityList();
		for (int i = 0; i < BuyGivelist.size(); i++) {
			// 将布局文件转化为View对象
			LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.give_shop_items, null);

			TextView tv_give_item = (TextView) view.findViewById(R.id.tv_give_item);
			TextView image_pdservice = (TextView)view.findViewById(R.id.image_pdservice);

			tv_give_item.setText(resultshop.getStoreActivityList().get(i).getContent());
			image_pdservice.setText(resultshop.getStoreActivityList().get(i).getTypeDesc());


			// 将View对象存储在集合中
			giveViews.add(view);
		}
		uPMarqueeView.setViews(giveViews);
	}


	/**
	 * Passes this activity, the loaded product and the presenter to the dialog before showing it;
	 * the tag field tells which button opened it.
	 */
	public void ShopSkuDialog() {
		ShopSkuDialogFragment shopSkuDialogFragment = new ShopSkuDialogFragment();
		shopSkuDialogFragment.newInstance(this, resultshop, shopProductPresenter);
		shopSkuDialogFragment.show(getSupportFragmentManager(), "shopSkuDialog");
	}

	/**
	 * Tapping a gallery picture opens the full-screen viewer at that picture's position.
	 */
	private void inHeadViewPagerImage(List<ShopProDuctBean.ResultBean.PicturesBean> picturesBean, String coverPic) {
		shopViewPager.setData(picturesBean, 1, 1, coverPic);
		shopViewPager.getAdapter().setOnItemClickListener((holder, position, data) -> {
			// 进入全屏弹出
			showFullScreenDialog(position);
		});
	}

	/**
	 * Three states: not logged in, logged in but not audited, and audited. The first two show a
	 * prompt in place of the price and hide the vip price row. Only the audited state shows
	 * prices, badges and the buy bar. All three end in processSecondKill.
	 */
	public void SwitchMoney(ShopProDuctBean.ResultBean bean) {
		boolean isLogin = bean.isLogin();
		if (!isLogin) {
			//没有登陆
			loginTextShop.setVisibility(View.VISIBLE);
			loginTextShop.setText("登录后查看价格");

			if (bean.getActType() == 0 || bean.getActType() == 1) {
				text_name_huoDong_Time.setText("活动时间：" + bean.getActTime());
				text_name_huoDong_Time.setVisibility(View.VISIBLE);
			} else {
				text_name_huoDong_Time.setVisibility(View.GONE);
			}

			linVipTradePrice.setVisibility(View.GONE);
			// Tapping the prompt opens login.
			RxView.clicks(loginTextShop).subscribe(o -> LoginActivity.open(getCurrentActivity()));
			processSecondKill(bean);

		} else if (!bean.isAudit()) {
			//未审核

			loginTextShop.setVisibility(View.VISIBLE);
			loginTextShop.setText("审核后查看价格");

			if (bean.getActType() == 0 || bean.getActType() == 1) {
				text_name_huoDong_Time.setText("活动时间：" + bean.getActTime());
				text_name_huoDong_Time.setVisibility(View.VISIBLE);
			} else {
				text_name_huoDong_Time.setVisibility(View.GONE);
			}

			linVipTradePrice.setVisibility(View.GONE);

			processSecondKill(bean);

		} else {

			// 隐藏登陆布局
			linVipTradePrice.setVisibility(View.VISIBLE);
			loginTextShop.setVisibility(View.GONE);
			linProductSecondKill.setVisibility(View.GONE);
			linProductBeginSecondKill.setVisibility(View.GONE);


			// Only the two decimals are resized, so 128 is shown as 128.00 with the 00 at text_16
			// size.
			String format = df.format(Double.valueOf(bean.getPriceValue()));
			SpannableString s = new SpannableString(format);
			s.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_16)), format.length() - 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textShopVipTradePrice.setText(s);

			// The list price is formatted with a strike-through. It is hidden just below, and the
			// second priceType switch shows it again for types other than 0 and 1.
			if (bean.getPrice() != null && !TextUtils.isEmpty(bean.getPrice())) {
				String str = "¥" + df.format(Double.valueOf(bean.getPrice()));
				text_shop_price.setText(str);
				text_shop_price.getPaint().setFlags(text_shop_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

			linShopCartBuy.setVisibility(View.VISIBLE);
			testShopNotice.setVisibility(View.GONE);

			text_shop_price.setVisibility(View.GONE);

			// Picks the price badge for each priceType. Type "0" instead shows the offline-only
			// notice and hides the buy bar; an unmatched type leaves the badge unchanged.
			switch (bean.getPriceType()) {
				case "2": {
					imageShopVipTradePrice.setImageDrawable(imageShopVipTradePrice.getResources().getDrawable(R.mipmap.price_h1));
					break;
				}
				case "4": {
					imageShopVipTradePrice.setImageDrawable(imageShopVipTradePrice.getResources().getDrawable(R.mipmap.price_v2));
					break;
				}
				case "0": {
					testShopNotice.setVisibility(View.VISIBLE);
					testShopNotice.setText("暂不支持线上交易");
					testShopNotice.setClickable(false);
					testShopNotice.setTextColor(Color.WHITE);
					testShopNotice.setBackgroundColor(Color.GRAY);
					linShopCartBuy.setVisibility(View.GONE);
					break;
				}
				case "3": {
					imageShopVipTradePrice.setImageDrawable(imageShopVipTradePrice.getResources().getDrawable(R.mipmap.price_v1));
					break;
				}

				case "1": {
					imageShopVipTradePrice.setImageDrawable(imageShopVipTradePrice.getResources().getDrawable(R.mipmap.pifa_shop));
					break;
				}
				case "5": {
					imageShopVipTradePrice.setImageDrawable(imageShopVipTradePrice.getResources().getDrawable(R.mipmap.price_v3));
					break;
				}
			}


			// Types "0" and "1" hide both the struck price and the badge; every other type shows
			// them.
			switch (bean.getPriceType()) {

				case "0":
				case "1": {
					text_shop_price.setVisibility(View.GONE);
					imageShopVipTradePrice.setVisibility(View.GONE);
					break;
				}
				default: {
					text_shop_price.setVisibility(View.VISIBLE);
					imageShopVipTradePrice.setVisibility(View.VISIBLE);
					break;
				}
			}

			processSecondKill(bean);

		}
	}

	/**
	 * Type 0 shows the upcoming flash-sale panel with a reminder button, type 1 the running panel
	 * with a buy button, and type 3 hides both. Any other type leaves both panels as they were.
	 * Each countdown reloads the product through inset when it ends, so the page moves to the next
	 * state.
	 */
	private void processSecondKill(ShopProDuctBean.ResultBean bean) {

		actId = bean.getActId();
		// The reserve count is parsed only when present, otherwise the previous value stays.
		if (!TextUtils.isEmpty(bean.getActReserveNum())) {
			mRemindNumber = Long.valueOf(bean.getActReserveNum());
		}

		switch (bean.getActType()) {
			case 0: {
				countDownTextView2.init(bean.getActDisTime() / 1000);
				countDownTextView2.setTextColor(getResources().getColor(R.color.color_28b400));
				countDownTextView2.setOnFinishListener(() -> {
					try {
						inset();
					} catch (Throwable e) {
						e.printStackTrace();
						Log.d("TAG","",e);
					}
				});
				linProductSecondKill.setVisibility(View.GONE);
				linProductBeginSecondKill.setVisibility(View.VISIBLE);

				// The button label also records the reminder state: onClick compares this text to
				// decide between toggling the reminder and buying.
				if (bean.isRemind()) {
					// 已设置
					textView14.setText("取消提醒");

				} else {
					// 未设置
					textView14.setText("提醒我");
				}

				rl_textView14.setBackgroundColor(getResources().getColor(R.color.color_28b400));
				// The sale price is shown only to logged-in, audited users. Everyone else sees a
				// question mark, with the old price kept invisible so the layout does not shift.
				if (bean.isAudit() && bean.isLogin()) {
					String format = df.format(Double.valueOf(bean.getActPrice()));
					SpannableString s = new SpannableString(format);
					s.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_22)), format.length() - 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tv_price_product_begin_secondkill.setText(s);
					tv_number_product_begin_price.setText("¥" + df.format(Double.valueOf(bean.getPrice())));
					tv_number_product_begin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					tv_number_product_begin_price.setVisibility(View.VISIBLE);
				} else {
					tv_price_product_begin_secondkill.setText("?");
					tv_number_product_begin_price.setVisibility(View.INVISIBLE);
				}
				tv_number_product_begin_secondkill.setText(bean.getActReserveNum() + "人想买");
				text_name_huoDong_Time.setText("活动时间：" + bean.getActTime());
				text_name_huoDong_Time.setVisibility(View.VISIBLE);

			}
			break;
			case 1: {
				countDownTextView.init(bean.getActDisTime() / 1000);
				countDownTextView.setOnFinishListener(() -> {
					try {
						inset();
					} catch (Throwable e) {
						e.printStackTrace();
						Log.d("TAG","",e);
					}
				});
				countDownTextView.setTextColor(getResources().getColor(R.color.text_ff434e));
				secondKillCenterContentProgressBar.setProgress(bean.getActPercent() * 100);
				linProductSecondKill.setVisibility(View.VISIBLE);
				linProductBeginSecondKill.setVisibility(View.GONE);
				textView14.setText("立即购买");
				rl_textView14.setBackground(getResources().getDrawable(R.mipmap.pd_fred));
				if (bean.isAudit() && bean.isLogin()) {
					String format = df.format(Double.valueOf(bean.getActPrice()));
					SpannableString s = new SpannableString(format);
					s.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.text_22)), format.length() - 2, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tv_price_product_secondkill.setText(s);
					tv_number_product_price.setVisibility(View.VISIBLE);
					tv_number_product_price.setText("¥" + df.format(Double.valueOf(bean.getPrice())));
					tv_number_product_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				} else {
					tv_price_product_secondkill.setText("?");
					tv_number_product_price.setVisibility(View.INVISIBLE);
				}
				tv_number_product_secondkill.setText(bean.getActSalesNum() + "人已购买");
				text_name_huoDong_Time.setText("活动时间：" + bean.getActTime());
				text_name_huoDong_Time.setVisibility(View.VISIBLE);
			}
			break;

			case 3: {
				linProductSecondKill.setVisibility(View.GONE);
				linProductBeginSecondKill.setVisibility(View.GONE);
			}
			break;

		}
	}

	/**
	 * The scroll offset picks one of three header states: transparent up to 20px, a linear fade
	 * until the pager has scrolled under the header, then opaque. With a 900px pager, a 150px
	 * header and scrollY 375, the alpha is 375 / 750 * 255 = 127.
	 */
	@Override
	public void onScrollChanged(GradationScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
		// 根据 滑动 距离 动态的 改变 导航条的 透明度
		shopViewPagerHeight = shopViewPager.getHeight();
		shopBabyHeight = shopBabyHeader.getHeight();
		evaluateShopHeight = linEvaluateShop.getHeight();
		shopRecommendHeight = viewById.getHeight();
		// The detail block counts the web view, its container and, when visible, the video area.
		shopWebViewHeight = webview.getHeight() + linWebView.getHeight()+(lin_video_wb.getVisibility() == View.VISIBLE ? lin_video_wb.getHeight() :0);
		height = shopHeadTitle.getHeight();
		slideHeight = scrollY;

		//滑动距离小于20，标题baner免和商品详情介绍免隐藏 距离大于20开始显示 至 ViewPager高度减去标题栏高度时视觉完全显示
		if (scrollY <= 20) {
			shopTagLin.setVisibility(View.GONE);
			shop_barrage_head.setVisibility(View.GONE);
			shopHeadTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
		} else if (scrollY > 20 && scrollY <= shopViewPagerHeight - height) {
			shopTagLin.setVisibility(View.VISIBLE);
			alphaTitle = (float) scrollY / (shopViewPagerHeight - height) * 255;
			shopHeadTitle.setBackgroundColor(Color.argb((int) alphaTitle, 255, 255, 255));
			textShopProduct.setTextColor(Color.argb((int) alphaTitle, 0x66, 0x66, 0x66));
			textShopEvaluate.setTextColor(Color.argb((int) alphaTitle, 0x66, 0x66, 0x66));
			textShopRecommend.setTextColor(Color.argb((int) alphaTitle, 0x66, 0x66, 0x66));
			textShopHelp.setTextColor(Color.argb((int) alphaTitle, 0x66, 0x66, 0x66));
			shop_barrage_head.setVisibility(View.VISIBLE);
			shopHeadTitleImage();
			shop_barrage_head.setVis(true);
		}

		// 超过 ViewPager 高度减去标题栏高度后，标题栏始终完全显示
		else {
			shopTagLin.setVisibility(View.VISIBLE);
			shop_barrage_head.setAlpha(1);
			shop_barrage_head.setVis(false);
			shopHeadTitle.setBackgroundColor(Color.parseColor("#f9f9f9"));
		}

		// Each tab turns red while its section sits just under the header, since every bound
		// subtracts the header height. With a 1200px product header, a 400px evaluate block and a
		// 150px header, evaluate is active from 1050 to 1449 and product from 1450.
		if (scrollY >= shopBabyHeight - height && scrollY < shopBabyHeight + evaluateShopHeight - height) {
			textShopProduct.setTextColor(Color.parseColor("#666666"));
			textShopEvaluate.setTextColor(Color.parseColor("#ff434e"));
			textShopRecommend.setTextColor(Color.parseColor("#666666"));
			textShopHelp.setTextColor(Color.parseColor("#666666"));
		} else if (scrollY >= shopBabyHeight + evaluateShopHeight - height && scrollY < shopBabyHeight + evaluateShopHeight + shopWebViewHeight - height) {
			textShopHelp.setTextColor(Color.parseColor("#666666"));
			textShopRecommend.setTextColor(Color.parseColor("#666666"));
			textShopEvaluate.setTextColor(Color.parseColor("#666666"));
			textShopProduct.setTextColor(Color.parseColor("#ff434e"));
		} else if (scrollY >= shopBabyHeight + evaluateShopHeight + shopWebViewHeight - height && scrollY < shopBabyHeight + evaluateShopHeight + shopRecommendHeight + shopWebViewHeight - height) {
			textShopHelp.setTextColor(Color.parseColor("#666666"));
			textShopRecommend.setTextColor(Color.parseColor("#ff434e"));
			textShopProduct.setTextColor(Color.parseColor("#666666"));
			textShopEvaluate.setTextColor(Color.parseColor("#666666"));
		} else if (scrollY >= shopBabyHeight + evaluateShopHeight + shopRecommendHeight + shopWebViewHeight - height) {
			textShopHelp.setTextColor(Color.parseColor("#ff434e"));
			textShopRecommend.setTextColor(Color.parseColor("#666666"));
			textShopProduct.setTextColor(Color.parseColor("#666666"));
			textShopEvaluate.setTextColor(Color.parseColor("#666666"));
		} else if (scrollY < shopBabyHeight - height && scrollY > shopViewPagerHeight - height) {
			textShopProduct.setTextColor(Color.parseColor("#666666"));
			textShopRecommend.setTextColor(Color.parseColor("#666666"));
			textShopHelp.setTextColor(Color.parseColor("#666666"));
			textShopEvaluate.setTextColor(Color.parseColor("#666666"));
		}


		// Once the scroll passes the video and detail blocks, a playing video moves to the tiny
		// window. Scrolling back reopens the window, or suspends playback when the player is off
		// screen.
		video_exo_play_view.setHeight(height);
		// 视频滚出可见区域后切换为小窗播放
		if (scrollY >=shopBabyHeader.getHeight()+ linEvaluateShop.getHeight()+lin_video_wb.getHeight()+linWebView.getHeight() - height) {

			if (video_exo_play_view.isIsplay() && video_exo_play_view.isPlay()) {
				video_exo_play_view.setIsplay(false);
				video_exo_play_view.enterTinyWindow();
			}
		} else {
			if (!video_exo_play_view.isIsplay() && video_exo_play_view.isShowVideoWindow()) {
				video_exo_play_view.setIsplay(true);
				video_exo_play_view.showWindow();

			} else if (!video_exo_play_view.isVISIBLE(getCurrentActivity()) && video_exo_play_view.isPlay()) {
				video_exo_play_view.setIsplay(true);
				video_exo_play_view.isSuspend();
			}
		}

	}

	/**
	 * In the first half of the fade range the light icons fade out as (255 - 2a) / 255; an alpha
	 * of 64 gives about 0.5. In the second half the dark icons take over through
	 * shopHeadTitleHidden(0).
	 */
	public void shopHeadTitleImage() {
		shop_barrage_head.setAlpha(alphaTitle / 255);
		if (slideHeight > 20 && slideHeight <= shopViewPagerHeight - height) {
			shopHeadTitle.setBackgroundColor(Color.argb((int) alphaTitle, 249, 249, 249));
		} else {
			shopHeadTitle.setBackgroundColor(Color.parseColor("#f9f9f9"));
		}

		if (slideHeight <= (shopViewPagerHeight - height) / 2) {
			backShopProduct.setBackgroundResource(R.mipmap.return_break);
			shopCart.setBackgroundResource(R.mipmap.shop_cart);
			shopMore.setImageResource(R.mipmap.shop_more);
			backShopProduct.setAlpha((255 - alphaTitle * 2) / 255);
			shopCart.setAlpha((255 - alphaTitle * 2) / 255);
			shopMore.setAlpha((255 - alphaTitle * 2) / 255);
		} else {
			shopHeadTitleHidden(0);
		}
	}


	/**
	 * Switches to the dark icon set. With 0 the icons fade in as (2a - 255) / 255, so an alpha of
	 * 191 gives about 0.5; any other value makes the icons and barrage head fully opaque, as when
	 * the evaluate overlay opens.
	 */
	public void shopHeadTitleHidden(int i) {
		backShopProduct.setBackgroundResource(R.mipmap.shop_break_return);
		shopCart.setBackgroundResource(R.mipmap.shop_cart2);
		shopMore.setImageResource(R.mipmap.shop_titles);

		if (i == 0) {
			backShopProduct.setAlpha((alphaTitle * 2 - 255) / 255);
			shopCart.setAlpha((alphaTitle * 2 - 255) / 255);
			shopMore.setAlpha((alphaTitle * 2 - 255) / 255);
		} else {
			shop_barrage_head.setAlpha(1);
			backShopProduct.setAlpha(1);
			shopCart.setAlpha(1);
			shopMore.setAlpha(1);
		}
	}


	@BindView(R.id.lin_evaluate_shop)
	LinearLayout linEvaluateShop;

	@BindView(R.id.rel_transport_des)
	RelativeLayout relRransportDes;

	/**
	 * Every exception thrown by a case is caught and dropped, so a click whose case reads
	 * resultshop before the first successful load does nothing.
	 */
	@Override
	public void onClick(View v) {
	    try {
            switch (v.getId()) {

                // Unaudited users get the review toast through ShopSkuEvent "6". Audited users get
                // the shared track info filled with this product and a getTelephone request, whose
                // success opens the chat with the store's IM id.
                case R.id.imageView11: {
                    MobclickAgent.onEvent(this, "p_click_into_kf");

                    if (shopProductPresenter.isLogin()) {
                        if (!resultshop.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                            break;
                        }


                        LocalTrackInfo localTrackInfo = LocalTrackInfo.getInstance();
                        localTrackInfo.setTitle(resultshop.getShare().getTitle());
                        localTrackInfo.setFlag(true);
                        localTrackInfo.setPrice(df.format(Double.valueOf(resultshop.getPriceValue())));
                        localTrackInfo.setImageUrl("https://files.shop.example/" + resultshop.getPath());
                        localTrackInfo.setItemUrl(resultshop.getShare().getUrl());
                        localTrackInfo.setId(goodId);
                        if (resultshop.getActType() == 0 || resultshop.getActType() == 1) {
                            localTrackInfo.setVipPrice(df.format(Double.valueOf(resultshop.getPriceValue())));
                        } else {
                            localTrackInfo.setVipPrice(df.format(Double.valueOf(resultshop.getPriceValue())));
                        }

                        shopProductPresenter.getTelephone(storeId, ConnecStatusUtils.getAndroidId(ProductDetailsActivity2.this), "2", "", bodyResponse -> {
                            WindowsUtil.loginEaseChat(this, true, false, im, "");

                        }, throwable -> {

                        });
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());

                    }
                }
                break;
                // A successful save marks the product as collected. A non-success reply opens a
                // confirmation that calls cancelGoods and, on success, restores the uncollected
                // icon.
                case R.id.image_product_sz: {
                    MobclickAgent.onEvent(this, "p_click_into_sc");
                    if (shopProductPresenter.isLogin()) {
                        //收藏商品
                        shopProductPresenter.getShopGoodSave(id, bodyResponse -> {
                            if (bodyResponse.isSuccess()) {
                                ToastUtil.show(bodyResponse.getMsg());
                                imageProductSz.setImageResource(R.mipmap.goods_icon_collect_text_point);
                            } else {
                                //取消收藏
                                AlertDialogUtil.showBaseDialog(this, "提示", "是否确认取消收藏？", true, "确认", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        presenter.cancelGoods(resultshop.getGoodsId(), new Consumer<BaseResponse<String>>() {
                                            @Override
                                            public void accept(BaseResponse<String> response) {
                                                if (response.isSuccess()) {
                                                    imageProductSz.setImageResource(R.mipmap.goods_icon_collect_text);
                                                    ToastUtil.show(getCurrentActivity(), response.getMsg());

                                                }

                                            }

                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                Log.e(TAG, "error", throwable);
                                            }
                                        });
                                    }
                                }, null);

                            }


                        }, throwable -> {
                            Log.e(TAG, "error", throwable);
                        });
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }

                }
                break;
                // Opens the evaluate overlay with an opaque header and fully visible icons. The
                // fragment is created and added only once, with goodsId, and later taps just show
                // it again; state loss is allowed so a commit after onSaveInstanceState does not
                // throw.
                case R.id.lin_evaluate_see:
                case R.id.shop_evaluate_v_g: {
                    supportFragmentManager = getSupportFragmentManager();
                    shopHeadTitle.setBackgroundColor(Color.parseColor("#f9f9f9"));
                    shopHeadTitleHidden(1);
                    if (evaluateFragment == null) {
                        evaluateFragment = new EvaluateFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodId);
                        evaluateFragment.setArguments(bundle);
                        supportFragmentManager.beginTransaction().add(R.id.product_evaluate, evaluateFragment).show(evaluateFragment).commitAllowingStateLoss();
                    } else {
                        supportFragmentManager.beginTransaction().show(evaluateFragment).commitAllowingStateLoss();
                    }

                }
                break;
                case R.id.rel_shopData: {
                    ShopDetailActivity.open(this, storeId, "", "", "");
                }
                break;
                case R.id.rel_shopData_work: {
                    ShopDetailActivity.open(this, storeId, "", "productDetail", "3");
                }
                break;
                // Mirrors onBackPressed for the overlay: a visible evaluate fragment is hidden,
                // otherwise the activity closes. supportFragmentManager is set whenever
                // evaluateFragment exists, because both are assigned when the overlay first opens.
                case R.id.back_shop_product: {
                    if (evaluateFragment != null && !evaluateFragment.isHidden()) {
                        shopHeadTitleImage();
                        supportFragmentManager.beginTransaction().hide(evaluateFragment).commitAllowingStateLoss();
                    } else {
                        this.finish();
                    }
                }
                break;
                case R.id.shop_cart: {
                    if (shopProductPresenter.isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "break");
                        FragmentPageActivity.open(this, "com.solverel.ui.shopcart.ShopCartFragment2", bundle);
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                }
                break;
                // The tab jumps use the offsets that onScrollChanged uses to pick the active tab,
                // so each jump lands where that tab becomes highlighted.
                case R.id.text_shop_product: {
                    shopScroll.smoothScrollTo(0, shopBabyHeight + evaluateShopHeight - height);
                }
                break;
                case R.id.text_shop_evaluate: {
                    shopScroll.smoothScrollTo(0, shopBabyHeight - height);
                }
                break;
                case R.id.text_shop_recommend: {
                    MobclickAgent.onEvent(this, "p_click_jump_info_1_1");
                    shopScroll.smoothScrollTo(0, shopBabyHeight + evaluateShopHeight + shopWebViewHeight - height);
                }
                break;
                case R.id.text_shop_help: {
                    shopScroll.smoothScrollTo(0, shopBabyHeight + evaluateShopHeight + shopWebViewHeight + shopRecommendHeight - height);
                }
                break;
                // The spec dialog toggles: a second tap while it is added dismisses it.
                case R.id.rel_shop_data: {
                    if (specificationsDialogFragment.isAdded()) {
                        specificationsDialogFragment.dismiss();
                    } else {
                        specificationsDialogFragment.show(getSupportFragmentManager(), "specific");
                    }
                }
                break;
                // Add-to-cart always opens the SKU dialog when the user is audited, and the cart
                // event is logged whether or not the user is logged in.
                case R.id.textView8: {
                    MobclickAgent.onEvent(this, "p_click_add_shopcar");
                    if (shopProductPresenter.isLogin()) {
                        //添加到购物车
                        tag = "1";
                        if (!resultshop.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                        } else {
                            ShopSkuDialog();
                        }
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                    AnalyticsFactory.createUmengAnalytics().addToShopCart(this);
                }
                break;
                case R.id.text_ijk_play_rel:{
					MobclickAgent.onEvent(this,"p_click_pm4");
					PlayMP4Activity.open(this,"https://files.shop.example/"+resultshop.getVideo());
				}
				break;
                // The button label decides the action. A reminder label toggles the reminder, and
                // the server's remind flag chooses whether the local count goes up or down.
                // Otherwise a complete spec selection goes straight to BuyShop, and an incomplete
                // one opens the SKU dialog with tag "2".
                case R.id.textView14: {
                    MobclickAgent.onEvent(this, "p_click_jump_buy");
                    if ("提醒我".equals(textView14.getText()) || "取消提醒".equals(textView14.getText())) {
                        //秒杀活动
                        secondKillPresenter.remindSecondKill(actId, response -> {
                            if (response.isSuccess()) {
                                if (response.getResult().getRemind()) {
                                    //已提醒
                                    mRemindNumber++;
                                    tv_number_product_begin_secondkill.setText(mRemindNumber + "人想买");
                                    ToastUtil.showT("设置成功\n\n将在开抢3分钟前提醒您");
                                    textView14.setText("取消提醒");

                                } else {
                                    //取消提醒
                                    mRemindNumber--;
                                    tv_number_product_begin_secondkill.setText(mRemindNumber + "人想买");
                                    ToastUtil.showT("提醒已取消\n\n您可能会抢不到哦");
                                    textView14.setText("提醒我");

                                }
                            } else {
                                ToastUtil.show(response.getMsg());
                            }
                        }, throwable -> Log.d(TAG, "error : " + throwable));
                        break;
                    } else if (shopProductPresenter.isLogin()) {
                        //立即购买
                        if (resultshop.getStandardcfg().getSpec().size() == getSelectProName().size()) {
                            BuyShop();
                        } else if (!resultshop.isAudit()) {
                            EventBus.getDefault().post(new ShopSkuEvent("6"));
                        } else {
                            tag = "2";
                            ShopSkuDialog();
                        }
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                    AnalyticsFactory.createUmengAnalytics().productByNow(this);
				}
				break;
				// The cart bar always opens the SKU dialog with tag "3".
				case R.id.rel_shop_cart_m: {
					MobclickAgent.onEvent(this,"p_click_jump_buy");
					if (shopProductPresenter.isLogin()) {
						tag = "3";
						ShopSkuDialog();
					} else {
						LoginDelegate.goToLogin(getCurrentActivity());
					}
				}
				break;

				// When notification is allowed, a successful subscription greys out and disables
				// the button and posts ShopSkuEvent "3", which shows the subscribed dialog.
				case R.id.test_shop_notice: {
                    if (resultshop.isNotify()) {
                        //缺货通知
                        shopProductPresenter.loadGoodsNotify(id, "", response -> {
                            if (response.isSuccess()) {
                                testShopNotice.setBackgroundColor(Color.parseColor("#999999"));
                                testShopNotice.setEnabled(false);
                                testShopNotice.setClickable(false);
                                EventBus.getDefault().post(new ShopSkuEvent("3"));
                            } else {
                                ToastUtil.show(response.getMsg());
                            }
                        }, throwable -> Log.d("TAG", throwable.getMessage()));
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                }
                break;
                // All four store views open the same store page with no extra parameters.
                case R.id.imageView12:
                case R.id.image_shop_data:
                case R.id.shop_data_lin:
                case R.id.text_shop_data: {
                    MobclickAgent.onEvent(this, "p_click_into_shop_1");
                    //店铺
                    ShopDetailActivity.open(this, storeId, "", "", "");
                }
                break;

                case R.id.text_name_huoDong: {
                    SubjectInfoActivity.open(getCurrentActivity(), subjectName, subjectId);
                }
                break;
                case R.id.imageView22: {
                    PdServiceDialogFragment pdServiceDialogFragment = PdServiceDialogFragment.newInstance(resultshop.getComments());
                    pdServiceDialogFragment.show(getSupportFragmentManager(), "PdserviceDialog");

                }
                break;
                // The deposit button skips the SKU dialog only when every spec already has a
                // chosen value.
                case R.id.tv_shop_deposit_buy: {
                    // 支付定金
                    if (shopProductPresenter.isLogin()) {
                        if (resultshop.getStandardcfg().getSpec().size() == getSelectProName().size()) {
                            BuyShop();
                        } else {
                            tag = "3";
                            ShopSkuDialog();
                        }
                    } else {
                        LoginDelegate.goToLogin(getCurrentActivity());
                    }
                }
                break;
                case R.id.rel_shop_give:{
                	// 点击买送优惠弹出
                	PromotionDialogFragment.newInstance(resultshop.getStoreActivityList()).show(getSupportFragmentManager(),"promotionDialog");
                }
					break;
				case R.id.rel_transport_des: {
					// 点击费用说明弹出
					TransportDesFragment.newInstance(resultshop.getFeeUrl()).show(getSupportFragmentManager(), "transportDialog");
				}
				break;

			}
		}catch (Exception e){

		}
	}

	/**
	 * Passes the start index and the whole picture list to the viewer, which is shown through the
	 * platform fragment manager rather than the support one. Failures are swallowed.
	 */
	private void showFullScreenDialog( int position) {
	    try {
            DialogImageShopFragment fragment = new DialogImageShopFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            fragment.getImageShop(pictures);
            fragment.show(getFragmentManager(), "show");
        }catch (Exception e){

        }

	}

	/**
	 * No selection shows the choose prompt, and a partial one the complete-the-selection prompt. A
	 * full one joins the quoted values in HashMap order, which need not follow spec order; for
	 * example, {color=Red, size=L} can give 已选:“L” “Red”.
	 */
	@Subscribe
	public void onEvent(ShopDataEvent event) {

		if (selectProName.size() > 0) {

			if (selectProName.size() < resultshop.getStandardcfg().getSpec().size()) {
				shopSkuName.setText("请选择完整的参数");
			} else {


				Iterator<Map.Entry<String, String>> iterator = selectProName.entrySet().iterator();
				String key = "";

				while (iterator.hasNext()) {
					Map.Entry<String, String> entry = iterator.next();

					key += "“"+entry.getValue()+"”"+ " ";

				}

				shopSkuName.setText("已选:"+key);
			}

		} else {
			shopSkuName.setText("选择颜色 分类");
		}
	}


	/**
	 * Hides the recommend section and its tab when there is nothing to recommend; the height of
	 * the hidden section is then 0 in the scroll math.
	 */
	@Subscribe
	public void onEvent(NoShopRecommendEvent event) {
		if (event.isNoData()) {
			viewById.setVisibility(View.GONE);
			textShopRecommend.setVisibility(View.GONE);
		} else {
			viewById.setVisibility(View.VISIBLE);
			textShopRecommend.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * During a spell activity a positive deposit is appended to the label, so 20 shows as
	 * 支付定金(20.00); zero or less shows the plain label.
	 */
	@Subscribe
	public void onEvent(ShopSkuSepllMoneyEvent event) {
		if (resultshop.isSpellAct()) {
			if (event.getSkuSpellMoeny() > 0) {
				tv_shop_deposit_buy.setText("支付定金" + "(" + df.format(event.getSkuSpellMoeny()) + ")");
			} else {
				tv_shop_deposit_buy.setText("支付定金");
			}
		}

	}

	/**
	 * Maps event types to feedback: "0" incomplete spec, "1" cart success, "2" and "5" failure
	 * dialog with the event message, "3" subscribed, "6" under review. Other types are ignored.
	 */
	@Subscribe
	public void onEvent(ShopSkuEvent event) {
		switch (event.getType()) {
			case "0":
				ToastUtil.show("请选择完整的参数");
				break;
			case "1":
				ToastUtil.show("加入购物车成功");
				break;
			case "2":
			case "5":
				AlertDialogUtil.showCartFalse(this, event.getMsg());
				break;
			case "3":
				AlertDialogUtil.showCartFalse(this, "订阅成功");
				break;
			case "6":
				ToastUtil.show(this, "信息正在审核");
				break;
		}
	}

	/**
	 * Callers first check that every spec has a chosen value. The skuId is built by looking up
	 * each spec name in spec order and joining with ":", so specs [color, size] with ids 11 and 22
	 * give 11:22.
	 */
	public void BuyShop() {

		//调用规格 确认订单
		String skuId = "";
		for (int i = 0; i < resultshop.getStandardcfg().getSpec().size(); i++) {
			skuId += getSelectSkuId().get(resultshop.getStandardcfg().getSpec().get(i).getName()) + ":";
		}
		if (skuId.length() > 0) {
			skuId = skuId.substring(0, skuId.length() - 1);
		}


		// Builds {orderList: [{orderGoodsList: [{goodsId, price, count, skuId}]}],
		// articleGoodsId}. Both loops run exactly once, so the order always holds one store with
		// one line.
		Map<String,Object> orderinfo = new HashMap<>();
		List<Map> orderList = new ArrayList<>();

		for (int m = 0; m < 1; m++) {
			Map<String, Object> storeId = new HashMap<>();
			List orderGoodsList = new ArrayList<>();
			for (int i = 0; i < 1; i++) {
				Map<String, Object> order = new HashMap<String, Object>();
				order.put("goodsId", resultshop.getGoodsId());
				order.put("price", shopPrice);
				order.put("count", getShopNum());
				order.put("skuId", skuId);
				orderGoodsList.add(order);
			}
			storeId.put("orderGoodsList", orderGoodsList);

			orderList.add(storeId);
			orderinfo.put("orderList", orderList);
            orderinfo.put("articleGoodsId", resultshop.getArticleGoodsId());
		}


		// The map travels to the submit screen wrapped in SerializableMap under the key orderinfo.
		Intent intent = new Intent(this, SubmitActivity.class);

		SerializableMap myMap =new SerializableMap();
		myMap.setMap(orderinfo);
		Bundle bundle =new Bundle();
		bundle.putSerializable("orderinfo", myMap);
		intent.putExtras(bundle);
		startActivity(intent);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the share SDK so that share flows which left the app can report
		// back.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back first closes the evaluate overlay, then leaves the video's playback mode, and only then
	 * closes the screen.
	 */
	@Override
	public void onBackPressed() {
		if (evaluateFragment != null && !evaluateFragment.isHidden()) {
			shopHeadTitleImage();
			supportFragmentManager.beginTransaction().hide(evaluateFragment).commitAllowingStateLoss();
		}else if (video_exo_play_view.isPlayBack()){
			video_exo_play_view.break_win_video();
		} else {
			this.finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// A playing video is suspended when the activity pauses.
		if (video_exo_play_view.isPlay()){
			video_exo_play_view.isSuspend();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
			if(video_exo_play_view!=null) {
				video_exo_play_view.onStop();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * isDestroy stops any pending product response from updating views. The web view drops its
	 * children before being destroyed, and the input-method references are cleared last.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isFasterUrl = true;
		video_exo_play_view.onDestroy();
		isDestroy = true;
		if (webview != null) {
			webview.removeAllViews();
			webview.destroy();

		}

		fixInputMethodManagerLeak(getCurrentActivity());
	}

	/**
	 * Reads three private InputMethodManager fields through reflection and nulls each one that
	 * holds a view created with destContext. A null or non-view value is skipped. A view from
	 * another context ends the loop early, and reflection errors are printed before the next field
	 * is tried.
	 */
	public static void fixInputMethodManagerLeak(Context destContext) {
		if (destContext == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}
		String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
		Field f = null;
		Object objGet = null;
		for (String param : arr) {
			try {
				f = imm.getClass().getDeclaredField(param);
				if (!f.isAccessible()) {
					f.setAccessible(true); // 使 mServedView 可访问
				}
				objGet = f.get(imm);
				if (objGet != null && objGet instanceof View) {
					View vGet = (View) objGet; // 获取 mServedView 成员变量的值
					if (vGet.getContext() == destContext) { // 判断 InputMethodManager
						// mServedView 持有的 context 是否为需要 GC 的 context
						f.set(imm, null); // 如果是则置为 null，从而解决内存泄漏
					} else {
						// 提前跳出 for 循环，不再执行接下来的反射操作
						Log.d("throwable", "fixInputMethodManagerLeak break, context is not suitable, get_context=" + vGet.getContext() + " dest_context=" + destContext);

						break;
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

}
