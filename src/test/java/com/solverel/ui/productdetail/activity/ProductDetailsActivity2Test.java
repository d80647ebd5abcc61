/*
 * Tests the goods detail screen. open starts it with productGoodsId and waits for the title.
 * skuSheet opens the SKU dialog, and vipButton waits for the VIP section. cartCount and collected
 * read the server's state back through the API. The tests cover adding a SKU to the cart, limits
 * on the typed count, reviews and the video, price visibility by login state, goods no longer
 * sold, arrival notices, collecting, and the VIP section's offer.
 */
package com.solverel.ui.productdetail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.shopcart.GoodsToBuyDto;
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse;
import com.solverel.ui.registerlogin.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailsActivity2Test extends TestSupport {

    @Test
    public void aChosenSkuGoesIntoTheCart() {
        login();
        ProductDetailsActivity2 activity = open("1001");
        View sheet = skuSheet(activity);
        // With no SKU chosen, adding to the cart is refused.
        sheet.findViewById(R.id.text_cart_m).performClick();
        assertEquals("请选择完整的参数", latestToast());
        // Choosing the "1L" option shows that SKU's price of 78.00.
        withText(sheet, "1L").performClick();
        assertEquals("78.00", ((TextView) sheet.findViewById(R.id.text_shop_skuPrice)).getText().toString());
        // The count goes from 1 to 2 before the goods is added.
        sheet.findViewById(R.id.btnIncrease).performClick();
        sheet.findViewById(R.id.text_cart_m).performClick();
        // SKU "100102" is expected to be the one chosen, and the server must hold 2 of it before
        // the success toast is checked.
        waitUntil("the goods in the cart", () -> cartCount("100102") == 2);
        waitUntil("the outcome", () -> "加入购物车成功".equals(latestToast()));
    }

    /** A count typed with more digits than an int holds is cut to the chosen SKU's stock; one below the least count is raised to it. */
    @Test
    public void aCountPastTheIntRangeIsCutToTheStockAndOneBelowTheLeastRaised() {
        login();
        ProductDetailsActivity2 activity = open("1001");
        View sheet = skuSheet(activity);
        withText(sheet, "1L").performClick();
        TextView stock = sheet.findViewById(R.id.shopSkuStock);
        // The chosen SKU reports a stock of 120.
        waitUntil("the SKU's stock", () -> "库存120件".equals(stock.getText().toString()));
        TextView amount = sheet.findViewById(R.id.etAmount);
        // Eleven digits exceed the int range of 2147483647, so the field is cut to the stock of
        // 120, and getShopNum agrees.
        amount.setText("99999999999");
        assertEquals("120", amount.getText().toString());
        assertEquals(120, activity.getShopNum());
        // "00" is 0, which is below the least count of 1, so it is raised to 1.
        amount.setText("00");
        assertEquals("1", amount.getText().toString());
        assertEquals(1, activity.getShopNum());
    }

    @Test
    public void reviewsListAndTheVideoOpens() {
        login();
        ProductDetailsActivity2 activity = open("1001");
        // lin_evaluate_see shows the evaluation section, whose list is the recyclerview inside
        // product_evaluate.
        click(activity, R.id.lin_evaluate_see);
        RecyclerView reviews = activity.findViewById(R.id.product_evaluate).findViewById(R.id.recyclerview);
        waitUntil("the reviews", () -> withText(reviews, "价格合适") != null);
        assertTrue(withText(reviews, "正品，发货快") != null);

        // The video length is shown as two-digit minutes and seconds, so 15 seconds becomes
        // "00′15″".
        assertEquals("00′15″", ((TextView) activity.findViewById(R.id.text_ijk_play)).getText().toString());
        // The video button starts PlayMP4Activity with the goods' video path.
        click(activity, R.id.text_ijk_play_rel);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMP4Activity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("path").endsWith("/video/1001.mp4"));
    }

    /** The price shows only to an audited login; the others are told why, and the cart sends a visitor to log in. */
    @Test
    public void thePriceShowsOnlyToAnAuditedLogin() {
        // No login has happened yet, so this is the visitor's view.
        ProductDetailsActivity2 visitor = open("1001");
        assertEquals("登录后查看价格", ((TextView) visitor.findViewById(R.id.login_text_shop)).getText().toString());
        // For a visitor, textView8 opens LoginActivity instead of the SKU sheet.
        click(visitor, R.id.textView8);
        assertEquals(LoginActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        // This account is logged in but not audited.
        login("13800000002", PASSWORD);
        assertEquals("审核后查看价格", ((TextView) open("1001").findViewById(R.id.login_text_shop)).getText().toString());

        // The default login is audited, so the notice is hidden and the VIP trade price starts
        // with 78.
        login();
        ProductDetailsActivity2 audited = open("1001");
        assertEquals(View.GONE, audited.findViewById(R.id.login_text_shop).getVisibility());
        assertTrue(((TextView) audited.findViewById(R.id.text_shop_vip_trade_price)).getText().toString().startsWith("78"));
    }

    @Test
    public void goodsNoLongerSoldSaySoAndClose() {
        login();
        // Goods "9999" is no longer sold, so the screen shows a notice dialog instead of the
        // detail.
        ProductDetailsActivity2 activity = start(ProductDetailsActivity2.class, new Intent().putExtra("productGoodsId", "9999"));
        waitUntil("the notice", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该商品已下架", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.ll_yes).performClick();
        // Confirming the notice closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Goods out of stock take one arrival notice from a login: the button greys once it is taken. */
    @Test
    public void outOfStockGoodsTakeAnArrivalNoticeOnce() {
        login();
        // Goods "1011" is out of stock, so the notice button shows and is enabled.
        ProductDetailsActivity2 activity = open("1011");
        View notice = activity.findViewById(R.id.test_shop_notice);
        assertTrue(notice.getVisibility() == View.VISIBLE && notice.isEnabled());
        notice.performClick();
        // The button is disabled once the subscription is taken, and the dialog reports success.
        waitUntil("the subscription", () -> !notice.isEnabled());
        assertEquals("订阅成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.shop_cart_false)).getText().toString());
        // A fresh screen also shows the button disabled, so the subscription is kept on the
        // server.
        assertFalse(open("1011").findViewById(R.id.test_shop_notice).isEnabled());
    }

    /** A tap collects the goods; a tap on collected goods asks before it cancels the collection. */
    @Test
    public void collectsTheGoodsAndCancelsAfterAsking() {
        login();
        ProductDetailsActivity2 activity = open("1002");
        // image_product_sz toggles the collection.
        click(activity, R.id.image_product_sz);
        waitUntil("the collection", () -> "收藏成功".equals(latestToast()));
        assertTrue(collected("1002"));

        click(activity, R.id.image_product_sz);
        // The wait also requires tv_content, so it does not stop on a different dialog that
        // happens to be the latest.
        waitUntil("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认取消收藏？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.ll_yes).performClick();
        waitUntil("the cancellation", () -> "已取消收藏".equals(latestToast()));
        assertFalse(collected("1002"));
    }

    /**
     * The VIP price section follows the store's threshold (orders or money) and the account's application: hidden from
     * a member, "申请中" while one is under review, and "立即申请" (which opens the application) once the account has none.
     */
    @Test
    public void theVipSectionOffersToApplyOnceTheOrdersReachTheStoresThreshold() {
        login();
        // For goods "1005", the store's threshold is met by orders and an application is under
        // review, so the text ends with "申请中".
        assertEquals("您已消费满3单，可以申请博世授权专营店的会员价了！申请中", vipButton(open("1005")).getText().toString());

        ProductDetailsActivity2 member = open("1001");
        // The section is hidden, so the wait checks for the threshold text to make sure the data
        // is bound before the hidden state is asserted.
        waitUntil("the store's threshold", () -> shows(member.findViewById(R.id.lin_vip_shop), "满500元即可申请店铺V1会员价"));
        assertEquals(View.GONE, member.findViewById(R.id.lin_vip_shop).getVisibility());

        Api.getApiServiceInstance().deleteVipStore("201").blockingFirst(); // the member leaves the store (my VIP stores)
        // After leaving store 201 the account has neither membership nor an application, so the
        // button offers to apply and states the money spent.
        TextView apply = vipButton(open("1001"));
        assertEquals("您已消费满536.00元，可以申请华东汽配城的会员价了! 立即申请", apply.getText().toString());
        apply.performClick();
        // Applying starts VIPActivity for store "201".
        assertEquals("201", started(VIPActivity.class).getStringExtra("storeId"));
    }

    /** Opens the SKU sheet with the add-to-cart button. */
    private static View skuSheet(ProductDetailsActivity2 activity) {
        click(activity, R.id.textView8);
        // The sheet is the DialogFragment tagged "shopSkuDialog". Its decor view is returned so
        // that all of the sheet's views can be found from it.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shopSkuDialog")).getDialog().getWindow().getDecorView();
    }

    private static TextView vipButton(ProductDetailsActivity2 activity) {
        TextView button = activity.findViewById(R.id.text_vip_btn);
        // The wait requires both the section and its button to be visible, since the button text
        // is only final then.
        waitUntil("the VIP section", () -> activity.findViewById(R.id.lin_vip_shop).getVisibility() == View.VISIBLE
                && button.getVisibility() == View.VISIBLE);
        return button;
    }

    private static boolean collected(String goodsId) {
        // The goods is fetched with all other arguments empty, and isIsCollection tells whether
        // the login has collected it.
        return Api.getApiServiceInstance().getShopProduct(goodsId, "", "", "", "", "").blockingFirst().getResult().isIsCollection();
    }

    private static ProductDetailsActivity2 open(String goodsId) {
        ProductDetailsActivity2 activity = start(ProductDetailsActivity2.class, new Intent().putExtra("productGoodsId", goodsId));
        TextView name = activity.findViewById(R.id.text_name_title_v);
        // A non-empty title means the detail has loaded.
        waitUntil("the goods", () -> name.getText().length() > 0);
        return activity;
    }

    /** How many of the SKU the server holds in the cart. */
    private static int cartCount(String skuId) {
        // Goes through each store and then each goods, and returns the count of the first goods
        // whose standardCfg equals skuId. If no goods matches, the result is 0.
        for (ShoppingCartResponse store : Api.getApiServiceInstance().requestShoppingCartList().blockingFirst().getResult()) {
            for (GoodsToBuyDto goods : store.getGoodsToBuyDtos()) {
                if (skuId.equals(goods.getStandardCfg())) {
                    return goods.getCount();
                }
            }
        }
        return 0;
    }
}
