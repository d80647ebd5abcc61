/*
 * Robolectric tests of the VIN detail screen, driven by its mikey and vin extras, and of the
 * screens it opens. open starts the activity and returns once the vehicle name shows. tab selects
 * a tab and returns the view of the fragment with the given tag. filled waits until a list has
 * rows and lays it out so its rows can be searched. The tests cover an unknown vehicle, the
 * parameter list, the mileage-based maintenance query, a part category with its products, an OE
 * part reached through its group, and the OE number lookup.
 */
package com.calnora.vin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnora.vin.widget.MultiStateView;
import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VinDetailsActivityTest extends TestSupport {

    /**
     * Returns only after the vehicle name matches, so each test starts from a loaded screen.
     */
    private static VinDetailsActivity open() {
        VinDetailsActivity activity = start(VinDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), VinDetailsActivity.class)
                .putExtra("mikey", "VW0001").putExtra("vin", "LSVAU2181C2184847"));
        TextView vehicle = activity.findViewById(R.id.tv_car_vehicle_type);
        waitUntil("the vehicle", () -> "上汽大众朗逸 1.6L 自动 舒适版".contentEquals(vehicle.getText()));
        return activity;
    }

    /** Selects the tab and returns the view of the fragment it shows. */
    private static View tab(VinDetailsActivity activity, int position, String tag) {
        ((TabLayout) activity.findViewById(R.id.tabs_layout)).getTabAt(position).select();
        // The fragment is found by tag, so the tag passed in must be the one the activity uses at
        // that tab position.
        waitUntil("the tab " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    private static RecyclerView filled(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Waits for an adapter with at least one item before laying the list out.
        waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView creates its row views during layout, so row text can be searched only after
        // this step.
        layOut(list);
        return list;
    }

    @Test
    public void synchronizingAVehicleThatWasNotFoundKeepsTheScreen() {
        // NOSUCHMIKEY is a key for which the detail request finds no vehicle.
        VinDetailsActivity activity = start(VinDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), VinDetailsActivity.class)
                .putExtra("mikey", "NOSUCHMIKEY").putExtra("vin", "LSVAU2181C2184847").putExtra("bottomVisibility", 2));
        MultiStateView state = activity.findViewById(R.id.multiStateView);
        waitUntil("the refusal", () -> state.getViewState() == 1);
        click(activity, R.id.bt_synchronization);
        // Synchronizing after the refusal must leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showsTheVehicleAndItsParameters() {
        VinDetailsActivity activity = open();
        assertEquals("LSVAU2181C2184847", ((TextView) activity.findViewById(R.id.tv_car_vin)).getText().toString());
        // The parameters sit in the fragment tagged "maintain", which shows without any tab being
        // selected.
        RecyclerView parameters = filled(activity.getSupportFragmentManager().findFragmentByTag("maintain").getView(), R.id.recyler_list_second);
        assertTrue(shows(parameters, "发动机型号"));
        assertTrue(shows(parameters, "CSR"));
    }

    @Test
    public void theMaintenanceQueryShowsTheItemsDueAtAMileage() {
        VinDetailsActivity activity = open();
        View query = tab(activity, 1, "parameter");
        query.findViewById(R.id.bt_confirm).performClick();
        // Confirming before a mileage is chosen is refused with this toast.
        assertEquals("请选择里程数", latestToast());

        query.findViewById(R.id.tv_current_mileage).performClick();
        PopupWindow[] window = new PopupWindow[1];
        waitUntil("the mileages", () -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // Pressing the sure button of the popup as it opens sets the mileage field to 5000公里.
        window[0].getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("5000公里", ((TextView) query.findViewById(R.id.tv_current_mileage)).getText().toString());
        query.findViewById(R.id.bt_confirm).performClick();
        // Robolectric only records the started intent, so the test launches the schedule screen
        // from it by hand.
        VinParameterDetailsActivity schedule = start(VinParameterDetailsActivity.class, started(VinParameterDetailsActivity.class));
        assertEquals("LSVAU2181C2184847", ((TextView) schedule.findViewById(R.id.tv_car_vin)).getText().toString());
        RecyclerView due = filled(schedule.getWindow().getDecorView(), R.id.recyler_list);
        // Exactly three items are due at this mileage, and each one is then checked by name.
        assertEquals(3, due.getAdapter().getItemCount());
        assertTrue(shows(due, "机油"));
        assertTrue(shows(due, "机油滤清器"));
        assertTrue(shows(due, "轮胎"));
    }

    @Test
    public void aMaintenancePartCategoryOpensItsProducts() {
        VinDetailsActivity activity = open();
        RecyclerView categories = filled(tab(activity, 2, "maintenaceparts"), R.id.recyler_list);
        // Clicking the row that shows this category has to start the products screen.
        row(categories, "火花塞").performClick();

        VinMaintainBrandActivity products = start(VinMaintainBrandActivity.class, started(VinMaintainBrandActivity.class));
        RecyclerView list = filled(products.getWindow().getDecorView(), R.id.recyler_list);
        // The row of brand NGK shows the part number of the product.
        assertTrue(shows(row(list, "NGK"), "编号：101905601F"));
        // The products screen repeats the OE number and the vehicle name from the detail screen.
        assertEquals("OE号：101905601F", ((TextView) products.findViewById(R.id.tv_poe_code)).getText().toString());
        assertEquals("上汽大众朗逸 1.6L 自动 舒适版", ((TextView) products.findViewById(R.id.tv_car_vehicle_type)).getText().toString());
    }

    @Test
    public void anOePartFromTheCategoriesShowsTheCarsItFits() {
        VinDetailsActivity activity = open();
        RecyclerView groups = filled(tab(activity, 3, "oeparts"), R.id.recyler_list_2);
        row(groups, "制动系统").performClick();
        // The group's parts appear inside the same list after the click, so the list is laid out
        // again on every check.
        waitUntil("the parts of the group", () -> {
            layOut(groups);
            return shows(groups, "前刹车片");
        });
        // The nested list of parts is looked up under the group list.
        row((RecyclerView) groups.findViewById(R.id.recyler_list_three), "前刹车片").performClick();
        Intent matches = started(VinMatchingresultsActivity.class);
        // The matches screen receives the part's category id as a string extra.
        assertEquals("211", matches.getStringExtra("category_id"));

        VinMatchingresultsActivity results = start(VinMatchingresultsActivity.class, matches);
        RecyclerView parts = filled(results.getWindow().getDecorView(), R.id.recyler_list);
        assertTrue(shows(parts, "OE号：1K0698451E"));
        assertTrue(shows(parts, "参考价：¥420.00"));
        // Clicking the fitting-cars text opens a popup that lists the cars.
        withText(parts, "适用车型").performClick();
        PopupWindow[] window = new PopupWindow[1];
        waitUntil("the cars", () -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        RecyclerView cars = window[0].getContentView().findViewById(R.id.recyler_list);
        layOut(cars);
        // Exactly two cars fit this part.
        assertEquals(2, cars.getAdapter().getItemCount());
        assertTrue(shows(cars, "上汽大众 朗逸 2015 朗逸 1.6L 自动 舒适版"));
    }

    @Test
    public void anOeNumberIsLookedUpAndAnUnknownOneRefused() {
        VinDetailsActivity activity = open();
        View oe = tab(activity, 3, "oeparts");
        // An empty code is refused at once with a toast.
        oe.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入配件编号", latestToast());

        ((EditText) oe.findViewById(R.id.et_oe_code)).setText("NOSUCHPART");
        oe.findViewById(R.id.bt_confirm).performClick();
        // An unknown code is refused only after the lookup answers, so the toast is waited for.
        waitUntil("the refusal", () -> "未查询到该OE号".equals(latestToast()));

        ((EditText) oe.findViewById(R.id.et_oe_code)).setText("06A115561B");
        oe.findViewById(R.id.bt_confirm).performClick();
        // A known code starts the matches screen instead of showing a toast.
        VinMatchingresultsActivity results = start(VinMatchingresultsActivity.class, started(VinMatchingresultsActivity.class));
        RecyclerView parts = results.findViewById(R.id.recyler_list);
        // The rows are looked up right after start, with no wait for the adapter as filled would
        // do.
        layOut(parts);
        assertTrue(shows(parts, "OE号：06A115561B"));
    }
}
