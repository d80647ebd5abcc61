/*
 * Checks the subject page for three subject ids, passed by open() as the "subjectId" extra. For
 * "301" the page lists a count-down row and four goods, shows the subject's title and opens a
 * product's details. For "302" an out-of-stock tyre carries the no-goods stamp. For "303" the
 * subject is over and a dialog says so.
 */
package com.solverel.ui.homepage.subject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SubjectInfoActivityTest extends TestSupport {

    private static SubjectInfoActivity open(String subjectId) {
        return start(SubjectInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectInfoActivity.class)
                .putExtra("subjectId", subjectId));
    }

    @Test
    public void showsTheSubjectsGoodsAndOpensOne() {
        login();
        SubjectInfoActivity activity = open("301");
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_refresh_status_view)).getRecyclerView();
        // the count-down row and the four goods
        waitUntil("the goods", () -> list.getAdapter().getItemCount() == 5);
        settle(); // the title comes with another call
        assertEquals("春季保养节", ((TextView) activity.findViewById(R.id.top_title)).getText().toString());

        layOut(list);
        // The whole row is tapped, and the detail screen is expected to receive the goods id
        // "1001".
        row(list, "壳牌超凡喜力全合成机油 5W-30").performClick();
        Intent started = started(ProductDetailsActivity2.class);
        assertEquals("1001", started.getStringExtra("productGoodsId"));
    }

    @Test
    public void theListStampsGoodsOutOfStock() {
        // Unlike the first test, this one runs without login().
        SubjectInfoActivity activity = open("302");
        RecyclerView list = ((PullRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_refresh_status_view)).getRecyclerView();
        waitUntil("the goods", () -> list.getAdapter().getItemCount() == 4);
        // The stamp is looked for only after ll_chanage is tapped and the list is laid out again.
        click(activity, R.id.ll_chanage);
        layOut(list);
        ImageView stamp = row(list, "米其林竞驰 225/45R17").findViewById(R.id.iv_no_goods);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // The shadow drawable reports the resource id it was created from, which ties the stamp to
        // icon_no_good.
        assertEquals(R.mipmap.icon_no_good, shadowOf(stamp.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEndedSubjectSaysSo() {
        open("303");
        // The expired notice comes as a dialog, not a toast, so the latest dialog is awaited.
        waitUntil("the notice", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "活动已过期"));
    }
}
