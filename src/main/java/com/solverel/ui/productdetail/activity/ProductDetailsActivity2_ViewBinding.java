/*
 * Connects the views of a product detail layout to the matching fields of a
 * ProductDetailsActivity2, and later disconnects them. The constructor walks the source view tree
 * once, resolves each resource id with ButterKnife's Utils, and writes the result straight into
 * the activity's field. The activity therefore shares its fields with this class instead of
 * receiving views through calls. The binding itself holds only the activity reference. unbind
 * clears that reference and then nulls every field the constructor set, in the same order. The
 * constructor must run before unbind, and unbind may run only once per instance: a second call
 * throws.
 */
package com.solverel.ui.productdetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.GradationScrollView;
import com.solverel.common.views.HorizontalListView;
import com.solverel.common.views.UPMarqueeView;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.TStatusView;
import com.solverel.ui.homepage.secondkill.CountDownTextView;
import com.solverel.ui.homepage.secondkill.SecondKillCenterContentProgressBar;
import com.solverel.ui.productdetail.view.BarrageProgressView;
import com.solverel.ui.productdetail.view.ProWebView;
import com.solverel.ui.productdetail.view.ShopBarrageHeadView;
import com.solverel.ui.productdetail.view.ShopBarrageView;
import com.solverel.ui.productdetail.view.VideoExoPlayerView;
import com.solverel.ui.productdetail.viewpager.ShopViewPager;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind when the
 * views should be released. One instance serves exactly one bind-and-unbind cycle, because unbind
 * leaves the instance permanently cleared.
 */
public class ProductDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as its marker that the
   * bindings are already cleared.
   */
  private ProductDetailsActivity2 target;

  /**
   * Convenience entry point for an activity that has already set its content view, so callers need
   * not pick a root view themselves.
   */
  @UiThread
  public ProductDetailsActivity2_ViewBinding(ProductDetailsActivity2 target) {
    // Uses the window's decor view as the search root, so every lookup sees the whole window
    // hierarchy, including the content added by setContentView. If this runs before the layout is
    // in the window, the first lookup finds no webview and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity2_ViewBinding(ProductDetailsActivity2 target, View source) {
    // Stored before any lookup. If a later lookup throws, the exception leaves the constructor and
    // no binding is returned, so nothing can call unbind to clear the fields already written.
    this.target = target;

    // Each findRequiredViewAsType searches source for the id and casts the result to the given
    // class. A missing id, or a view of another class, throws IllegalStateException with a message
    // that includes the quoted field description. Lookups run top to bottom, so a failure on one
    // line leaves every earlier field set and every later one untouched.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProWebView.class);
    target.shopScroll = Utils.findRequiredViewAsType(source, R.id.shop_scroll, "field 'shopScroll'", GradationScrollView.class);
    target.backShopProduct = Utils.findRequiredViewAsType(source, R.id.back_shop_product, "field 'backShopProduct'", ImageView.class);
    // The assignments write directly into the activity, so each field must be visible from this
    // package. ProductDetailsActivity2 lives in the same package, which means package-private
    // fields are enough and private fields would not compile.
    target.shop_barrage_head = Utils.findRequiredViewAsType(source, R.id.shop_barrage_head, "field 'shop_barrage_head'", ShopBarrageHeadView.class);
    target.shopCart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'shopCart'", ImageView.class);
    target.shopMore = Utils.findRequiredViewAsType(source, R.id.shop_more, "field 'shopMore'", MessageMoreView.class);
    target.textShopProduct = Utils.findRequiredViewAsType(source, R.id.text_shop_product, "field 'textShopProduct'", TextView.class);
    target.textShopRecommend = Utils.findRequiredViewAsType(source, R.id.text_shop_recommend, "field 'textShopRecommend'", TextView.class);
    target.textShopHelp = Utils.findRequiredViewAsType(source, R.id.text_shop_help, "field 'textShopHelp'", TextView.class);
    target.shopTagLin = Utils.findRequiredViewAsType(source, R.id.shop_tag_lin, "field 'shopTagLin'", LinearLayout.class);
    target.linWebView = Utils.findRequiredViewAsType(source, R.id.lin_webview, "field 'linWebView'", RelativeLayout.class);
    // Here the id and the field share one spelling. Elsewhere they often differ, and only the id
    // decides which view is found, while only the description string decides what an error message
    // names.
    target.shopViewPager = Utils.findRequiredViewAsType(source, R.id.shopViewPager, "field 'shopViewPager'", ShopViewPager.class);
    target.tvProductStoreQbsp = Utils.findRequiredViewAsType(source, R.id.tv_product_store_qbsp, "field 'tvProductStoreQbsp'", TextView.class);
    target.tvProductStoreBzsx = Utils.findRequiredViewAsType(source, R.id.tv_product_store_bzsx, "field 'tvProductStoreBzsx'", TextView.class);
    target.tvProductStoreGzrs = Utils.findRequiredViewAsType(source, R.id.tv_product_store_gzrs, "field 'tvProductStoreGzrs'", TextView.class);
    target.shopBabyHeader = Utils.findRequiredViewAsType(source, R.id.shop_baby_header, "field 'shopBabyHeader'", LinearLayout.class);
    target.linProductSecondKill = Utils.findRequiredViewAsType(source, R.id.lin_product_secondkill, "field 'linProductSecondKill'", LinearLayout.class);
    target.linProductBeginSecondKill = Utils.findRequiredViewAsType(source, R.id.lin_product_begin_secondkill, "field 'linProductBeginSecondKill'", LinearLayout.class);
    // The entries from here to tv_number_product_begin_price are all checked as TextView. A layout
    // that declares a TextView subclass at these ids still passes, because the cast only requires
    // an instance of TextView.
    target.tv_price_product_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_price_product_secondkill, "field 'tv_price_product_secondkill'", TextView.class);
    target.tv_number_product_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_number_product_secondkill, "field 'tv_number_product_secondkill'", TextView.class);
    target.tv_price_product_begin_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_price_product_begin_secondkill, "field 'tv_price_product_begin_secondkill'", TextView.class);
    target.tv_number_product_price = Utils.findRequiredViewAsType(source, R.id.tv_number_product_price, "field 'tv_number_product_price'", TextView.class);
    target.tv_number_product_begin_secondkill = Utils.findRequiredViewAsType(source, R.id.tv_number_product_begin_secondkill, "field 'tv_number_product_begin_secondkill'", TextView.class);
    target.tv_number_product_begin_price = Utils.findRequiredViewAsType(source, R.id.tv_number_product_begin_price, "field 'tv_number_product_begin_price'", TextView.class);
    target.text_name_huoDong_Time = Utils.findRequiredViewAsType(source, R.id.text_name_huoDong_Time, "field 'text_name_huoDong_Time'", TextView.class);
    // Custom view classes are checked the same way as platform widgets. The layout must declare
    // SecondKillCenterContentProgressBar, or a subclass, at this id, or binding stops with an
    // IllegalStateException.
    target.secondKillCenterContentProgressBar = Utils.findRequiredViewAsType(source, R.id.secondKillCenterContentProgressBar, "field 'secondKillCenterContentProgressBar'", SecondKillCenterContentProgressBar.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'countDownTextView'", CountDownTextView.class);
    target.countDownTextView2 = Utils.findRequiredViewAsType(source, R.id.countDownTextView2, "field 'countDownTextView2'", CountDownTextView.class);
    target.shopHeadTitle = Utils.findRequiredViewAsType(source, R.id.shop_head_title, "field 'shopHeadTitle'", LinearLayout.class);
    target.imageShopData = Utils.findRequiredViewAsType(source, R.id.image_shop_data, "field 'imageShopData'", ImageView.class);
    target.textShopData = Utils.findRequiredViewAsType(source, R.id.text_shop_data, "field 'textShopData'", TextView.class);
    // textNameTitle must be an HtmlTextView from the htmltextview library. A plain TextView at
    // text_name_title fails the class check even though the next field binds an ordinary TextView
    // at a similar id.
    target.textNameTitle = Utils.findRequiredViewAsType(source, R.id.text_name_title, "field 'textNameTitle'", HtmlTextView.class);
    target.textNameTitle_v = Utils.findRequiredViewAsType(source, R.id.text_name_title_v, "field 'textNameTitle_v'", TextView.class);
    target.textNameHuoDong = Utils.findRequiredViewAsType(source, R.id.text_name_huoDong, "field 'textNameHuoDong'", TextView.class);
    target.textShopVipTradePrice = Utils.findRequiredViewAsType(source, R.id.text_shop_vip_trade_price, "field 'textShopVipTradePrice'", TextView.class);
    target.imageShopVipTradePrice = Utils.findRequiredViewAsType(source, R.id.image_shop_vip_trade_price, "field 'imageShopVipTradePrice'", ImageView.class);
    target.linVipTradePrice = Utils.findRequiredViewAsType(source, R.id.lin_vip_trade_Price, "field 'linVipTradePrice'", LinearLayout.class);
    target.textShopFreight = Utils.findRequiredViewAsType(source, R.id.text_shop_freight, "field 'textShopFreight'", TextView.class);
    target.textShopBrowse = Utils.findRequiredViewAsType(source, R.id.text_shop_browse, "field 'textShopBrowse'", TextView.class);
    target.imageView22 = Utils.findRequiredViewAsType(source, R.id.imageView22, "field 'imageView22'", ImageView.class);
    // HorizontalListView is bound at two separate ids, here and at pd_coupon_gridView below. Each
    // id is resolved independently, so the two fields refer to distinct views unless the layout
    // reuses one id.
    target.pdGridView = Utils.findRequiredViewAsType(source, R.id.pd_gridView, "field 'pdGridView'", HorizontalListView.class);
    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
    target.rlIntoShop = Utils.findRequiredViewAsType(source, R.id.rl_into_shop, "field 'rlIntoShop'", RelativeLayout.class);
    target.imageProductSz = Utils.findRequiredViewAsType(source, R.id.image_product_sz, "field 'imageProductSz'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.rl_textView14 = Utils.findRequiredViewAsType(source, R.id.rl_textView14, "field 'rl_textView14'", RelativeLayout.class);
    target.relPdGridView = Utils.findRequiredViewAsType(source, R.id.rel_pd_gridView, "field 'relPdGridView'", LinearLayout.class);
    target.loginTextShop = Utils.findRequiredViewAsType(source, R.id.login_text_shop, "field 'loginTextShop'", TextView.class);
    target.shopDataLin = Utils.findRequiredViewAsType(source, R.id.shop_data_lin, "field 'shopDataLin'", LinearLayout.class);
    // relShopData, rel_shopData and rel_shopData_work are three separate ids feeding three fields
    // with near-identical names. Renaming one means changing this line and its matching null in
    // unbind, not its neighbours.
    target.relShopData = Utils.findRequiredViewAsType(source, R.id.rel_shop_data, "field 'relShopData'", RelativeLayout.class);
    target.relShopCartM = Utils.findRequiredViewAsType(source, R.id.rel_shop_cart_m, "field 'relShopCartM'", RelativeLayout.class);
    target.testShopNotice = Utils.findRequiredViewAsType(source, R.id.test_shop_notice, "field 'testShopNotice'", TextView.class);
    target.shopMinNum = Utils.findRequiredViewAsType(source, R.id.shop_MinNum, "field 'shopMinNum'", TextView.class);
    target.shopSkuName = Utils.findRequiredViewAsType(source, R.id.shop_Sku_Name, "field 'shopSkuName'", TextView.class);
    target.linShopCartBuy = Utils.findRequiredViewAsType(source, R.id.lin_shop_cart_buy, "field 'linShopCartBuy'", LinearLayout.class);
    // The id here is status_view, but the description names the field. A layout without
    // status_view therefore produces an error that mentions 'tStatusView', not the id.
    target.tStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'tStatusView'", TStatusView.class);
    target.relsShopData = Utils.findRequiredViewAsType(source, R.id.rel_shopData, "field 'relsShopData'", RelativeLayout.class);
    target.relShopDataWork = Utils.findRequiredViewAsType(source, R.id.rel_shopData_work, "field 'relShopDataWork'", RelativeLayout.class);
    // The cast, not the field name, decides the required widget: myListView must be a LinearLayout
    // in the layout. A list widget that does not extend LinearLayout at this id makes binding
    // throw.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", LinearLayout.class);
    target.text_ijk_play = Utils.findRequiredViewAsType(source, R.id.text_ijk_play, "field 'text_ijk_play'", TextView.class);
    target.text_ijk_play_rel = Utils.findRequiredViewAsType(source, R.id.text_ijk_play_rel, "field 'text_ijk_play_rel'", RelativeLayout.class);
    target.imageViewV22 = Utils.findRequiredViewAsType(source, R.id.imageViewV22, "field 'imageViewV22'", ImageView.class);
    target.shopEvaluateVG = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_v_g, "field 'shopEvaluateVG'", LinearLayout.class);
    target.linEvaluateShop = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_shop, "field 'linEvaluateShop'", LinearLayout.class);
    target.textShopEvaluate = Utils.findRequiredViewAsType(source, R.id.text_shop_evaluate, "field 'textShopEvaluate'", TextView.class);
    target.text_shop_price = Utils.findRequiredViewAsType(source, R.id.text_shop_price, "field 'text_shop_price'", TextView.class);
    target.product_evaluate = Utils.findRequiredViewAsType(source, R.id.product_evaluate, "field 'product_evaluate'", FrameLayout.class);
    target.linEvaluateSee = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_see, "field 'linEvaluateSee'", LinearLayout.class);
    target.rel_shop_give = Utils.findRequiredViewAsType(source, R.id.rel_shop_give, "field 'rel_shop_give'", RelativeLayout.class);
    // The id rel_transport_des fills the field relRransportDes. A field rename must be applied
    // both here and to the matching null in unbind, or the code will not compile.
    target.relRransportDes = Utils.findRequiredViewAsType(source, R.id.rel_transport_des, "field 'relRransportDes'", RelativeLayout.class);
    target.pdCouponGridView = Utils.findRequiredViewAsType(source, R.id.pd_coupon_gridView, "field 'pdCouponGridView'", HorizontalListView.class);
    target.relCouponGridView = Utils.findRequiredViewAsType(source, R.id.rel_coupon_gridView, "field 'relCouponGridView'", LinearLayout.class);
    target.pd_coupon_gridView_i = Utils.findRequiredViewAsType(source, R.id.pd_coupon_gridView_i, "field 'pd_coupon_gridView_i'", ImageView.class);
    // The id upMarqueeView is spelled differently from the field uPMarqueeView. The lookup depends
    // only on R.id.upMarqueeView.
    target.uPMarqueeView = Utils.findRequiredViewAsType(source, R.id.upMarqueeView, "field 'uPMarqueeView'", UPMarqueeView.class);
    target.shopEvaluateTv = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_tv, "field 'shopEvaluateTv'", TextView.class);
    target.shopEvaluateImageHead = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_image_head, "field 'shopEvaluateImageHead'", ImageView.class);
    target.shopEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_title, "field 'shopEvaluateTitle'", TextView.class);
    target.shopEvaluateTimer = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_timer, "field 'shopEvaluateTimer'", TextView.class);
    target.shopEvaluateValue = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_value, "field 'shopEvaluateValue'", TextView.class);
    target.shopEvaluateSkuValue = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_sku_value, "field 'shopEvaluateSkuValue'", TextView.class);
    target.lin_video_wb = Utils.findRequiredViewAsType(source, R.id.lin_video_wb, "field 'lin_video_wb'", RelativeLayout.class);
    target.barrage_progress_view = Utils.findRequiredViewAsType(source, R.id.barrage_progress_view, "field 'barrage_progress_view'", BarrageProgressView.class);
    target.flReceiveTime = Utils.findRequiredViewAsType(source, R.id.fl_receive_time, "field 'flReceiveTime'", FrameLayout.class);
    // This is the only lookup without a class check. findRequiredView returns a plain View, so any
    // widget at view_receive_seperator is accepted, but a missing id still throws.
    target.viewReceiveSeperator = Utils.findRequiredView(source, R.id.view_receive_seperator, "field 'viewReceiveSeperator'");
    target.llReceiveTimeBoth = Utils.findRequiredViewAsType(source, R.id.ll_receive_time_both, "field 'llReceiveTimeBoth'", LinearLayout.class);
    target.llReceiveTimeOnly = Utils.findRequiredViewAsType(source, R.id.ll_receive_time_only, "field 'llReceiveTimeOnly'", LinearLayout.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvReceiveTimeOnly = Utils.findRequiredViewAsType(source, R.id.tv_receive_time_only, "field 'tvReceiveTimeOnly'", TextView.class);
    // The media and barrage views are bound like the rest. They are only located and stored, and
    // no listener or player state is set up here.
    target.video_exo_play_view = Utils.findRequiredViewAsType(source, R.id.video_exo_play_view, "field 'video_exo_play_view'", VideoExoPlayerView.class);
    target.shop_barrage_lay_view = Utils.findRequiredViewAsType(source, R.id.shop_barrage_lay_view, "field 'shop_barrage_lay_view'", ShopBarrageView.class);
    // Last binding. Any new field needs a lookup here plus a null assignment at the end of unbind,
    // so that both lists keep covering the same fields.
    target.tv_shop_deposit_buy = Utils.findRequiredViewAsType(source, R.id.tv_shop_deposit_buy, "field 'tv_shop_deposit_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the instance field can be cleared first, while the activity's fields
    // are still reachable through the local.
    ProductDetailsActivity2 target = this.target;
    // A second call finds null and throws. Callers must therefore unbind exactly once, for example
    // from a single teardown path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding object stops referencing the activity even
    // if the caller keeps this Unbinder afterwards.
    this.target = null;

    // After this point the activity's view fields read as null. Code that dereferences them after
    // unbind fails with NullPointerException instead of touching a stale view.
    target.webview = null;
    target.shopScroll = null;
    target.backShopProduct = null;
    target.shop_barrage_head = null;
    target.shopCart = null;
    target.shopMore = null;
    target.textShopProduct = null;
    target.textShopRecommend = null;
    target.textShopHelp = null;
    target.shopTagLin = null;
    target.linWebView = null;
    target.shopViewPager = null;
    target.tvProductStoreQbsp = null;
    target.tvProductStoreBzsx = null;
    target.tvProductStoreGzrs = null;
    target.shopBabyHeader = null;
    target.linProductSecondKill = null;
    target.linProductBeginSecondKill = null;
    // The nulls follow the exact order of the constructor's assignments, which makes it easy to
    // check line by line that every bound field is also released.
    target.tv_price_product_secondkill = null;
    target.tv_number_product_secondkill = null;
    target.tv_price_product_begin_secondkill = null;
    target.tv_number_product_price = null;
    target.tv_number_product_begin_secondkill = null;
    target.tv_number_product_begin_price = null;
    target.text_name_huoDong_Time = null;
    // Custom view fields are released the same way as widgets. This code only drops the references
    // and calls no teardown method on the views themselves.
    target.secondKillCenterContentProgressBar = null;
    target.countDownTextView = null;
    target.countDownTextView2 = null;
    target.shopHeadTitle = null;
    target.imageShopData = null;
    target.textShopData = null;
    target.textNameTitle = null;
    target.textNameTitle_v = null;
    target.textNameHuoDong = null;
    target.textShopVipTradePrice = null;
    target.imageShopVipTradePrice = null;
    target.linVipTradePrice = null;
    target.textShopFreight = null;
    target.textShopBrowse = null;
    target.imageView22 = null;
    target.pdGridView = null;
    target.imageView11 = null;
    target.imageView12 = null;
    target.rlIntoShop = null;
    target.imageProductSz = null;
    target.textView8 = null;
    target.textView14 = null;
    target.rl_textView14 = null;
    target.relPdGridView = null;
    target.loginTextShop = null;
    target.shopDataLin = null;
    target.relShopData = null;
    target.relShopCartM = null;
    target.testShopNotice = null;
    target.shopMinNum = null;
    target.shopSkuName = null;
    target.linShopCartBuy = null;
    // tStatusView is cleared here just as it was bound from status_view. Field names, not ids, are
    // what this method touches.
    target.tStatusView = null;
    target.relsShopData = null;
    target.relShopDataWork = null;
    target.myListView = null;
    target.text_ijk_play = null;
    target.text_ijk_play_rel = null;
    target.imageViewV22 = null;
    target.shopEvaluateVG = null;
    target.linEvaluateShop = null;
    target.textShopEvaluate = null;
    target.text_shop_price = null;
    target.product_evaluate = null;
    target.linEvaluateSee = null;
    target.rel_shop_give = null;
    target.relRransportDes = null;
    target.pdCouponGridView = null;
    target.relCouponGridView = null;
    target.pd_coupon_gridView_i = null;
    target.uPMarqueeView = null;
    target.shopEvaluateTv = null;
    target.shopEvaluateImageHead = null;
    target.shopEvaluateTitle = null;
    target.shopEvaluateTimer = null;
    target.shopEvaluateValue = null;
    target.shopEvaluateSkuValue = null;
    target.lin_video_wb = null;
    target.barrage_progress_view = null;
    target.flReceiveTime = null;
    // viewReceiveSeperator is cleared like the others even though it was bound without a class
    // check.
    target.viewReceiveSeperator = null;
    target.llReceiveTimeBoth = null;
    target.llReceiveTimeOnly = null;
    target.tvReceiveAddress = null;
    target.tvReceiveTime = null;
    target.tvReceiveTimeOnly = null;
    target.video_exo_play_view = null;
    target.shop_barrage_lay_view = null;
    // Final field. A field bound in the constructor but missing from this list would keep
    // referencing its view after unbind.
    target.tv_shop_deposit_buy = null;
  }
}
