/*
 * Tests the evaluation publishing screen: a comment, a star rating and photos for each goods.
 * evaluate reaches the screen from the evaluate button on a my-orders tab. pick drives the first
 * goods' "+" tile through the photo-choice dialog and answers the picker. photoTiles and photos
 * read that goods' tiles and the adapter's image list. One test drives PublishEvaluationAdapter on
 * its own, without an activity, to check that rebinding keeps each goods' rating. What was
 * published is read back through loadLookComment.
 */
package com.solverel.ui.order.myorder.activity;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solverel.Api;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.entity.PublishEvaluateBackGroundBean;
import com.solverel.common.entity.PublishEvaluationBean;
import com.solverel.common.views.CustomRatingBar;
import com.solverel.ui.order.evaluation.PublishEvaluationAdapter;
import com.solverel.ui.order.evaluation.EvaluationSelectPhotoAdapter;
import com.yxd.imagepickers.ImagePicker;
import com.yxd.imagepickers.bean.ImageItem;
import com.yxd.imagepickers.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishEvaluationActivityTest extends TestSupport {

    @Test
    public void evaluatesAnOrderWithAPhoto() throws IOException {
        login();
        // The "tab4" page holds order 2002, which awaits evaluation.
        PublishEvaluationActivity activity = evaluate("tab4", "2002");
        assertEquals("博世授权专营店", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        RecyclerView goods = activity.findViewById(R.id.swipeRecyclerView);
        ((EditText) goods.findViewById(R.id.edit_input)).setText(" 雨刮很安静 ");
        // A down event at (1, 1), near the bar's left edge, gives the rating that is later checked
        // as score "1".
        long now = SystemClock.uptimeMillis();
        goods.findViewById(R.id.goodsStart).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

        // One photo is added, so the published evaluation carries a picture path.
        pick(activity, 1);

        // top_right publishes the evaluation.
        click(activity, R.id.top_right);
        waitUntil("the evaluation", activity::isFinishing);
        assertEquals("发布成功", latestToast());
        PublishEvaluateBackGroundBean held = Api.getApiServiceInstance().loadLookComment("2002").blockingFirst()
                .getResult().getCommentsStoreGoodsDtoList().get(0);
        // The stored memo has lost the spaces that were typed around it.
        assertEquals("雨刮很安静", held.getMemo());
        assertEquals("1", held.getScore());
        // Only the shape of the stored path is fixed: an "evaluate/" folder and a .png name.
        assertTrue(held.getPicturePath().matches("evaluate/\\w+\\.png"));
    }

    /** Each goods takes up to three photos, added to those chosen before; the preview's deletions carry over. */
    @Test
    public void photosAddUpToThreeAndThePreviewRemovesOne() throws IOException {
        login();
        PublishEvaluationActivity activity = evaluate("tab4", "2002");
        // After one photo the tiles are that photo plus the "+" tile.
        pick(activity, 1);
        assertEquals(2, photoTiles(activity).getChildCount()); // the photo and "+"
        pick(activity, 2);
        // With one photo already chosen out of three allowed, the picker's limit for this pick was
        // the remaining 2.
        assertEquals(2, ImagePicker.getInstance().getSelectLimit());
        // One earlier photo and two new ones are added together, giving 3.
        assertEquals(3, photos(activity));
        assertEquals(3, photoTiles(activity).getChildCount()); // no "+" any more

        // The third tile is now a photo, and tapping it opens the preview for a result.
        photoTiles(activity).getChildAt(2).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<ImageItem> shown = (ArrayList<ImageItem>) preview.getSerializableExtra("extra_image_items");
        // The preview receives all three photos of the goods.
        assertEquals(3, shown.size());
        // the preview answers with a copy of the list less the deleted photo, as a parcelled extra is
        shadowOf(activity).receiveResult(preview, 1005, new Intent().putExtra("extra_image_items", new ArrayList<>(shown.subList(0, 2))));
        // The preview's list replaces the goods' photos, going from 3 to 2.
        assertEquals(2, photos(activity));
    }

    /** An order already evaluated still shows the button; the server refuses, and the screen stays to try again. */
    @Test
    public void aRefusedEvaluationStaysOpen() {
        login();
        // The "tab0" page shows order 2003, which is already evaluated but still offers the
        // evaluate button.
        PublishEvaluationActivity activity = evaluate("tab0", "2003");
        click(activity, R.id.top_right);
        // The server refuses the second evaluation, and the toast offers a retry.
        waitUntil("the refusal", () -> "发布失败，点击重试".equals(latestToast()));
        assertFalse(activity.isFinishing());
    }

    /** A rating bar recycled to another goods shows that goods' stars and leaves the first goods' rating as given. */
    @Test
    public void aRecycledRatingBarShowsTheStarsOfItsOwnGoods() {
        // No login or activity is needed, because the adapter is built directly on the application
        // context.
        List<PublishEvaluationBean> goods = new ArrayList<>();
        for (String id : new String[]{"1001", "1002"}) {
            // Two beans are built the same way except for the id and the name.
            goods.add(new PublishEvaluationBean(id, "", "2002", "", "", "", "202", "", "商品" + id));
        }
        PublishEvaluationAdapter adapter = new PublishEvaluationAdapter(RuntimeEnvironment.getApplication(), goods);
        // A bare FrameLayout serves as the parent, and view type 0 is used.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        CustomRatingBar bar = holder.itemView.findViewById(R.id.goodsStart);
        long now = SystemClock.uptimeMillis();
        // Touching near the left edge sets goods 0 to one star.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));

        // The same holder is rebound to goods 1. Goods 1 must keep its own "5", so the bar's
        // listener has to follow the bound goods and not write the earlier 1 into it.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("5", goods.get(1).getGoodsStar());
        // Back on goods 0, its bean still holds "1", and the bar shows step 1 (delta 0).
        adapter.onBindViewHolder(holder, 0);
        assertEquals("1", goods.get(0).getGoodsStar());
        assertEquals(1, bar.getStarStep(), 0);
    }

    /** Taps the evaluate button of the order on a tab of my orders and opens what it starts. */
    private static PublishEvaluationActivity evaluate(String tab, String orderId) {
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("tab", tab));
        RecyclerView list = shownList(orders);
        waitUntil("the orders", () -> {
            layOut(list);
            return shows(list, "订单编号：" + orderId);
        });
        // The row is found by its order-number text, and its btnEvaluate starts the screen.
        row(list, "订单编号：" + orderId).findViewById(R.id.btnEvaluate).performClick();
        PublishEvaluationActivity activity = start(PublishEvaluationActivity.class, started(PublishEvaluationActivity.class));
        // The goods list is laid out so its rows and photo tiles exist before the tests read them.
        layOut(activity.findViewById(R.id.swipeRecyclerView));
        return activity;
    }

    /** Taps the "+" tile of the first goods, chooses the album and picks that many new photos. */
    private static void pick(PublishEvaluationActivity activity, int count) throws IOException {
        // Both storage permissions are granted, so choosing the album goes on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = photoTiles(activity);
        // While a goods has fewer than three photos, the last tile is the "+" tile.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        // The choice dialog is a fragment added under the tag "choosePhotoDialogFragment".
        waitUntil("the photo choice", () -> activity.getSupportFragmentManager().findFragmentByTag("choosePhotoDialogFragment") != null);
        clickText(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("choosePhotoDialogFragment")).getView(), "从相册选择");
        // answerPicker answers the album pick with count new photos, using the code 1004.
        answerPicker(activity, 1004, count);
        // Pending fragment transactions are run so that the dialog's changes are applied before
        // the next pick or check.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** The photo tiles of the first goods, laid out. */
    private static RecyclerView photoTiles(PublishEvaluationActivity activity) {
        View goods = activity.findViewById(R.id.swipeRecyclerView);
        layOut(goods);
        // The first recyclerView inside the goods list belongs to the first goods.
        return goods.findViewById(R.id.recyclerView);
    }

    private static int photos(PublishEvaluationActivity activity) {
        // The count comes from the adapter's image list rather than the tiles, so the "+" tile is
        // not counted.
        return ((EvaluationSelectPhotoAdapter) photoTiles(activity).getAdapter()).getImages().size();
    }

    private static RecyclerView shownList(MyOrderActivity activity) {
        // The visible page is the one whose user-visible hint is set and whose view exists, and
        // the first such fragment is used.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.swipe_recycler_layout);
            }
        }
        throw new AssertionError("no page shown");
    }
}
