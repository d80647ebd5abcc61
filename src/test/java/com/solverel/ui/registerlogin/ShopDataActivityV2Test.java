/*
 * Drives ShopDataActivityV2, the store data screen, and the step screens it opens for business
 * scope, description and address. Each step is started from the intent the store screen recorded,
 * then filled in and confirmed. Its result is handed back through answer, so the store screen
 * receives what a real return would give it. Saving goes to the stub server, and a second screen
 * instance reads the saved data back. A store that has passed its audit gets a notice instead when
 * its address is touched.
 */
package com.solverel.ui.registerlogin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopDataActivityV2Test extends TestSupport {

    @Test
    public void theScopeDescriptionAndAddressStepsAreSavedThroughTheServer() {
        // A store that has not passed the audit yet.
        login("13800000002", PASSWORD);
        // Grants both location permissions and enables the GPS provider before the screen starts.
        allowLocation();
        ShopDataActivityV2 shop = start(ShopDataActivityV2.class);
        TextView scope = shop.findViewById(R.id.tv_shop_manage_scope);
        // The scope text stays empty until the store data arrives, so its first text marks the
        // load.
        waitUntil("the store data", () -> scope.getText().length() > 0);
        assertEquals("李四快修", text(shop, R.id.et_shop_name));
        assertEquals("上海>上海市>浦东新区>张江路12号", text(shop, R.id.tv_shop_address));
        assertEquals("已选择1张照片", text(shop, R.id.tv_pic_two));

        click(shop, R.id.ll_shop_manage_scope);
        Intent request = started(ManageScopeActivity.class);
        ManageScopeActivity scopes = start(ManageScopeActivity.class, request);
        GridView grid = scopes.findViewById(R.id.gv_manage_scope);
        waitUntil("the scopes", () -> grid.getAdapter() != null);
        // The grid item at position 2 is chosen; after confirming, the scope must read as two
        // names joined by a comma.
        grid.performItemClick(null, 2, 0);
        click(scopes, R.id.tv_whitetop_right);
        answer(shop, request, scopes);
        waitUntil("the new scope", () -> "汽车保养,轮胎服务".equals(scope.getText().toString()));

        click(shop, R.id.ll_shop_describe);
        request = started(ShopDescriptionActivity.class);
        ShopDescriptionActivity description = start(ShopDescriptionActivity.class, request);
        ((EditText) description.findViewById(R.id.et_shop_description)).setText("专做保养，十年老店");
        click(description, R.id.bt_save_shop_description);
        // Unlike the scope and address steps, no wait on a field follows; the data read back later
        // checks the description.
        answer(shop, request, description);

        click(shop, R.id.ll_shop_address);
        request = started(StoreAddressActivity.class);
        StoreAddressActivity address = start(StoreAddressActivity.class, request);
        ((EditText) address.findViewById(R.id.et_address)).setText("张江路99号");
        click(address, R.id.bt_save_address);
        answer(shop, request, address);
        waitUntil("the new address", () -> text(shop, R.id.tv_shop_address).endsWith("张江路99号"));

        click(shop, R.id.bt_update_shop_data);
        waitUntil("the save", shop::isFinishing);
        assertEquals("店铺资料已提交", latestToast());

        // A new visit reads back what the server now holds.
        ShopDataActivityV2 again = Robolectric.buildActivity(ShopDataActivityV2.class).setup().get();
        waitUntil("the saved data", () -> text(again, R.id.tv_shop_manage_scope).length() > 0);
        assertEquals("汽车保养,轮胎服务", text(again, R.id.tv_shop_manage_scope));
        assertEquals("专做保养，十年老店", text(again, R.id.tv_shop_describe));
        assertEquals("上海>上海市>浦东新区>张江路99号", text(again, R.id.tv_shop_address));
        assertEquals("已选择1张照片", text(again, R.id.tv_pic_two));
    }

    @Test
    public void theAddressOfAnAuditedStoreStaysAsItIs() {
        login();
        allowLocation();
        ShopDataActivityV2 shop = start(ShopDataActivityV2.class);
        waitUntil("the store data", () -> text(shop, R.id.tv_shop_address).length() > 0);
        click(shop, R.id.ll_shop_address);
        waitUntil("the notice", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().endsWith("店铺已审核通过，请联系客服修改地址"));
    }

    /**
     * Location is enabled only in Robolectric's shadows: the permissions are granted and a GPS
     * provider is marked enabled.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Hands the step's result back to the store data screen. */
    private static void answer(ShopDataActivityV2 shop, Intent request, Activity step) {
        // The step has to have finished itself; its recorded result code and intent are then
        // passed to receiveResult as if it had returned.
        assertTrue(step.isFinishing());
        shadowOf(shop).receiveResult(request, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        // The condition is true at once, so this wait ends on its first check.
        waitUntil("the step's result", () -> true);
    }

    /**
     * Works for EditText fields too, since EditText is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
