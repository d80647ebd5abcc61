/*
 * Checks the refusals of the refund and exchange application screen for order 2001. open builds
 * that screen as the type screen would: every goods entry of the order, fetched through the API,
 * with its ids and sku names. The tests cover an amount above the goods total, an empty amount, a
 * missing reason, and goods that already have an application, which the server refuses.
 */
package com.solverel.ui.order.aftersale;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ApplyExchangeGoodsActivityTest extends TestSupport {

    @Test
    public void aRefundAboveTheGoodsIsClearedAndAnEmptyAmountRefused() {
        login();
        ApplyExchangeGoodsActivity apply = open("申请退款");
        EditText fee = apply.findViewById(R.id.edit_text_fee);
        // The refundable amount is loaded after start, and the checks below compare against it.
        waitUntil("the refundable amount", () -> "536.0".equals(fee.getText().toString()));
        // Setting the text alone brings up the warning, because 600 exceeds 536.0; no button is
        // pressed.
        fee.setText("600");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("退款金额大于订单总价格，请修改", ((TextView) warning.findViewById(R.id.tv_content)).getText().toString());
        warning.findViewById(R.id.ll_yes).performClick();
        // Confirming the warning empties the field rather than lowering it to the maximum.
        assertEquals("", fee.getText().toString());

        ((EditText) apply.findViewById(R.id.tv_refund_reason)).setText("型号不符");
        click(apply, R.id.tv_commit);
        // With an empty amount the submit shows a dialog, not a toast, so the wait is for its
        // shop_cart_false view.
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog().findViewById(R.id.shop_cart_false) != null);
        // The range's upper bound is shown with two decimals, 536.00, while the field held 536.0.
        assertEquals("退款金额应在0到536.00之间", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.shop_cart_false)).getText().toString());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void anApplicationNeedsAReason() {
        login();
        ApplyExchangeGoodsActivity apply = open("申请换货");
        click(apply, R.id.tv_commit);
        // Without a reason the refusal is immediate, as a toast.
        assertEquals("请输入申请换货的原因", latestToast());
    }

    @Test
    public void goodsAlreadyInAfterSaleAreRefused() {
        login();
        // An application of type "3" for goods 1001 of the same order is posted first, so the
        // screen's own submit for those goods is refused by the server.
        Api.getApiServiceInstance().applyAfterSaleRequestBody(RequestBody.create(MediaType.parse("application/json"),
                "{\"applyType\":\"3\",\"orderId\":\"2001\",\"reason\":\"漏油\",\"goodsList\":[{\"goodsId\":\"1001\",\"skuName\":\"4L\"}]}"))
                .blockingFirst();
        ApplyExchangeGoodsActivity apply = open("申请换货");
        ((EditText) apply.findViewById(R.id.tv_refund_reason)).setText("型号不符");
        click(apply, R.id.tv_commit);
        // The server's refusal comes back as a toast, and the screen stays open.
        waitUntil("the refusal", () -> "商品已在售后中".equals(latestToast()));
        assertFalse(apply.isFinishing());
    }

    /** The application screen for all goods of order 2001, as the type screen opens it. */
    private static ApplyExchangeGoodsActivity open(String title) {
        // Each list is an ArrayList so putExtra can take it as a Serializable.
        ArrayList<SelectApplyAfterSaleBean.GoodsOrderGoodssBean> goods = new ArrayList<>(Api.getApiServiceInstance()
                .getSelectApplyAfterSale("2001").blockingFirst().getResult().getGoodsOrderGoodss());
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // ids and names are filled in the same order, so index i of both refers to one goods
        // entry; the names come from getSkuCfg.
        for (SelectApplyAfterSaleBean.GoodsOrderGoodssBean bean : goods) {
            ids.add(bean.getGoodsId());
            names.add(bean.getSkuCfg());
        }
        return start(ApplyExchangeGoodsActivity.class, new Intent().putExtra("title", title).putExtra("orderId", "2001")
                .putExtra("idList", ids).putExtra("skuNameList", names).putExtra("selectList", goods));
    }
}
