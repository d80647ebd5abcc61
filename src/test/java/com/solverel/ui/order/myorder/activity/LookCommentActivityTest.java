/*
 * Tests the evaluation viewer, whose order id travels in the gId extra. The first test reaches it
 * the way a user does, from the evaluated order in the first tab of my orders. The second checks
 * the refusal for an order that is not yet evaluated. The third checks that a full-screen picture
 * dialog is restored after the activity is recreated.
 */
package com.solverel.ui.order.myorder.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LookCommentActivityTest extends TestSupport {

    @Test
    public void showsTheEvaluationOfAnOrder() {
        login();
        // The "tab0" page shows order 2003, and MyOrderActivityTest.shownList returns the list of
        // the page the pager is showing.
        RecyclerView orders = MyOrderActivityTest.shownList(start(MyOrderActivity.class, new Intent().putExtra("tab", "tab0")));
        waitUntil("the evaluated order", () -> {
            layOut(orders);
            return shows(orders, "订单编号：2003");
        });
        // An evaluated order shows the look-at-comments button and hides the evaluate button.
        View evaluated = row(orders, "订单编号：2003");
        assertEquals(View.VISIBLE, evaluated.findViewById(R.id.btnLookComments).getVisibility());
        assertEquals(View.GONE, evaluated.findViewById(R.id.btnEvaluate).getVisibility());
        clickText(evaluated, "查看评价");
        // started returns the intent that the click launched, so starting it reproduces the
        // navigation with the same extras.
        View list = start(LookCommentActivity.class, started(LookCommentActivity.class)).findViewById(R.id.swipe_recycler_view);
        waitUntil("the evaluation", () -> {
            layOut(list);
            return shows(list, "点火顺畅，包装完好");
        });
        // The goods name, five stars and time all come from the evaluation the server holds for
        // 2003.
        assertTrue(shows(list, "四支装") && shows(list, "★★★★★") && shows(list, "2024-04-20 10:00:00"));
        // The evaluation has exactly one picture in ll_pictures.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.ll_pictures)).getChildCount());
    }

    @Test
    public void anOrderNotYetEvaluatedShowsTheRefusalAndAnEmptyList() {
        login();
        LookCommentActivity activity = open("2002");
        // Order 2002 still awaits evaluation, so the server refuses, and the list falls back to
        // its "空空如也" placeholder.
        waitUntil("the refusal", () -> "订单待评价，不能进行此操作".equals(latestToast()));
        assertTrue(shows(activity.findViewById(R.id.swipe_recycler_view), "空空如也"));
    }

    /** A picture opened full screen still shows after the screen turns (the activity is made anew). */
    @Test
    public void aPictureOpenedFullScreenStillShowsAfterTheScreenTurns() {
        login();
        // The activity is built with a controller instead of start, so that recreate can rebuild
        // it in this test.
        ActivityController<LookCommentActivity> screen = Robolectric.buildActivity(LookCommentActivity.class,
                new Intent().putExtra("gId", "2003")).setup();
        View list = screen.get().findViewById(R.id.swipe_recycler_view);
        waitUntil("the evaluation", () -> {
            layOut(list);
            return list.findViewById(R.id.evaluate_image) != null;
        });
        list.findViewById(R.id.evaluate_image).performClick();
        // Idling the main looper runs the posted work, so the picture dialog fragment is committed
        // before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored fragment is found under the tag "show" in the new activity.
        DialogFragment pictures = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag("show");
        ViewPager pager = pictures.getDialog().findViewById(R.id.dotViewPager);
        // A null adapter counts as 0, so a dialog restored without its pictures fails the
        // assertion instead of throwing. A count of 1 means the picture list came back as well.
        assertEquals(1, pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
    }

    private static LookCommentActivity open(String orderId) {
        return start(LookCommentActivity.class, new Intent().putExtra("gId", orderId));
    }
}
