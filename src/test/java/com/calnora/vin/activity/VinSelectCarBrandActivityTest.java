/*
 * Walks the manual vehicle choice from brand through model, year and sales name to the details
 * screen. Each screen is started from the intent the previous one fired, and the model code that
 * reaches the end is checked.
 */
package com.calnora.vin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VinSelectCarBrandActivityTest extends TestSupport {

    /** The screen's list once it shows the text. */
    private static RecyclerView showing(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyler_list);
        // Lays the list out again on every poll, because a RecyclerView makes its rows only in a
        // layout pass and the data arrives later from the server.
        waitUntil("\"" + text + "\"", () -> {
            layOut(list);
            return shows(list, text);
        });
        return list;
    }

    @Test
    public void brandModelYearAndSalesNameLeadToTheVehicle() {
        VinSelectCarBrandActivity brands = start(VinSelectCarBrandActivity.class);
        showing(brands, "热门品牌");
        clickText(showing(brands, "丰田"), "丰田");
        Intent next = started(VinSelectVehicleSystemActivity.class);
        assertEquals("丰田", next.getStringExtra("carBrand"));

        VinSelectVehicleSystemActivity models = start(VinSelectVehicleSystemActivity.class, next);
        clickText(showing(models, "一汽丰田 卡罗拉"), "一汽丰田 卡罗拉");
        // started() waits for the app's intent and start() opens the screen with it, so each step
        // runs exactly as the app asked.
        VinSelectYearActivity years = start(VinSelectYearActivity.class, started(VinSelectYearActivity.class));
        clickText(showing(years, "2017年"), "2017年");
        VinSelectCarNameActivity names = start(VinSelectCarNameActivity.class, started(VinSelectCarNameActivity.class));
        clickText(showing(names, "卡罗拉 1.2T CVT GL"), "卡罗拉 1.2T CVT GL");
        assertEquals("TY0001", started(VinDetailsActivity.class).getStringExtra("mikey"));
    }
}
