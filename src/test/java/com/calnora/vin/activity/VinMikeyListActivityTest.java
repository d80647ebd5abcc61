/*
 * Drives the VIN lookup screen against the stub server. A valid VIN, typed in lower case, opens
 * the details screen with the model code and the VIN upper-cased. A malformed VIN is refused at
 * once, and a well-formed but unknown one is refused only after the server answers. The last test
 * repeats this with the isSolverel extra, which travels on to the details screen.
 */
package com.calnora.vin.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VinMikeyListActivityTest extends TestSupport {

    /**
     * click idles the main looper, so any check the screen makes without the server has already
     * run when this returns.
     */
    private static void query(VinMikeyListActivity activity, String vin) {
        ((EditText) activity.findViewById(R.id.et_oe_code)).setText(vin);
        click(activity, R.id.bt_confirm);
    }

    @Test
    public void aVinOpensItsVehicle() {
        VinMikeyListActivity activity = start(VinMikeyListActivity.class);
        query(activity, "lsvau2181c2184847");
        Intent details = started(VinDetailsActivity.class);
        assertEquals("VW0001", details.getStringExtra("mikey"));
        assertEquals("LSVAU2181C2184847", details.getStringExtra("vin"));
    }

    @Test
    public void aWrongOrUnknownVinIsRefused() {
        VinMikeyListActivity activity = start(VinMikeyListActivity.class);
        // Sixteen characters, one short of a VIN, so the refusal toast is read without waiting.
        query(activity, "LSVAU2181C218484");
        assertEquals("请输入正确的车架号", latestToast());
        // the check digit (9th) does not match
        query(activity, "LSVAU2180C2184847");
        assertEquals("请输入正确的车架号", latestToast());
        // By the standard VIN weights the earlier VIN sums to 353, and 353 mod 11 = 1, so a 0 in
        // the check position fails. This one sums to 357, and 357 mod 11 = 5, which fits, so only
        // the server can refuse it.
        query(activity, "LSVAU2185C2184849");
        waitUntil("the refusal", () -> "未查询到该VIN对应的车型".equals(latestToast()));
    }

    @Test
    public void theShopsLookupAnswersTheSameVin() {
        VinMikeyListActivity activity = start(VinMikeyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VinMikeyListActivity.class).putExtra("isSolverel", true));
        query(activity, "LSVAU2189H2001234");
        Intent details = started(VinDetailsActivity.class);
        assertEquals("VW0002", details.getStringExtra("mikey"));
        assertTrue(details.getBooleanExtra("isSolverel", false));

        VinDetailsActivity vehicle = start(VinDetailsActivity.class, details);
        waitUntil("the vehicle", () -> "上汽大众朗逸 1.4T 双离合 豪华版".contentEquals(((TextView) vehicle.findViewById(R.id.tv_car_vehicle_type)).getText()));
        query(activity, "LSVAU2185C2184849");
        waitUntil("the refusal", () -> "未查询到该VIN对应的车型".equals(latestToast()));
    }
}
