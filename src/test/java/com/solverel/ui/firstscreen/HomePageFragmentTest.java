/*
 * Tests the home page inside the main screen against stub data. The first test walks the page's
 * RecyclerView by scrolling, gathers every visible view with collect, then checks banners,
 * subjects and texts across all rows. The second taps a headline, its "更多" link and each icon, and
 * checks the screen each tap started. The third taps the workbench button twice: first logged in
 * without the entitlement, then after the token is cleared.
 */
package com.solverel.ui.firstscreen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.flutter.solverel.FlutterActivity;
import com.solverel.flutter.solverel.utile.FlutterRouterUtil;
import com.solverel.ui.MainActivity;
import com.solverel.ui.firstscreen.model.SpecialActivityView;
import com.solverel.ui.homepage.message.activity.TTNewsSystemActivity;
import com.solverel.ui.homepage.search.activity.AccessoriesAreaActivity;
import com.solverel.ui.homepage.secondkill.SecondKillActivity;
import com.solverel.ui.homepage.sign.SignInActivity;
import com.solverel.ui.homepage.subject.activity.SubjectListActivity;
import com.solverel.ui.homepage.subject.activity.TyreSubjectInfoActivity;
import com.solverel.ui.homepage.witness.WitnessActivity;
import com.solverel.ui.mine.coupon.activity.QueryCouponActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends TestSupport {

    @Test
    public void showsBannersIconsHeadlinesSubjectsAndGoods() {
        login();
        MainActivity activity = start(MainActivity.class);
        RecyclerView page = activity.findViewById(R.id.swiperecycler_view);
        // Ten rows in the page's adapter mean every section has its data before the walk starts.
        waitUntil("the home page", () -> page.getAdapter().getItemCount() == 10);
        settle();
        List<View> views = new ArrayList<>();
        // Rows off screen are not laid out, so the page is scrolled 100 pixels at a time and views
        // are gathered at each stop. The cap of 100 steps ends the loop even if the page never
        // reports its end.
        for (int step = 0; step < 100; step++) {
            layOut(page); // the rows' own lists fill at their layout
            collect(page, views);
            // canScrollVertically(1) turns false at the bottom, which ends the walk early.
            if (!page.canScrollVertically(1)) {
                break;
            }
            page.scrollBy(0, 100);
            // Idling the main looper runs the work the scroll posted, such as binding newly shown
            // rows.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A view may be gathered at several stops, so texts can repeat. The checks below use only
        // contains, which makes repeats harmless.
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewPager) {
                // The ViewPager found in the walk must hold four banner pages.
                assertEquals("the four home banners", 4, ((ViewPager) view).getAdapter().getCount());
            } else if (view instanceof SpecialActivityView) {
                // lvListView is the subjects view's inner list, which must hold two items.
                assertEquals("the two running subjects", 2, ((SpecialActivityView) view).lvListView.getAdapter().getItemCount());
            }
        }
        for (String text : new String[]{"轮胎专区", "限时秒杀", "专题活动", "配件城", "领券中心", "每日签到", "客户见证", "春季保养节火热进行中",
                "曼牌机油滤清器 W719/45", "¥38.00", "NGK铱铂金火花塞 ILKAR7B11", "博世授权专营店"}) {
            // Each expected text must appear in some gathered TextView, whatever row it sat in.
            // The text itself serves as the failure message.
            assertTrue(text, texts.contains(text));
        }
        // The unread messages of the seeded user.
        assertEquals("9", ((TextView) activity.findViewById(R.id.tv_message_count)).getText().toString());
    }

    /** Each tap is checked with the server first; sign-in is for an audited login, as the login screen keeps it. */
    @Test
    public void theIconsOpenTheirAreasAndAHeadlineOrTheRowsListItsText() {
        // The login's audit flag is stored in FastData before the screen starts, so the sign-in
        // icon's check sees it.
        FastData.setIsAudit(login().isAudit());
        MainActivity activity = start(MainActivity.class);
        RecyclerView page = activity.findViewById(R.id.swiperecycler_view);
        waitUntil("the icons and headlines", () -> {
            layOut(page);
            return shows(page, "客户见证") && shows(page, "春季保养节火热进行中");
        });
        clickText(page, "春季保养节火热进行中");
        // The headline opens the Flutter screen. Its router extra names the news route and carries
        // the headline's date and detail in its map.
        FlutterRouterUtil headline = (FlutterRouterUtil) started(FlutterActivity.class).getSerializableExtra("router");
        assertEquals("sample://solverelNews", headline.getRouterName());
        assertEquals("2024-05-19", headline.getMap().get("timer"));
        assertEquals("机油、滤清器限时特惠，满200减20", headline.getMap().get("detail"));
        layOut(page);
        page.findViewById(R.id.tt_message).performClick(); // 更多: the row's headlines
        TTNewsSystemActivity more = start(TTNewsSystemActivity.class, started(TTNewsSystemActivity.class));
        RecyclerView headlines = ((PullRecyclerViewWithStatusView) more.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the headlines", () -> headlines.getAdapter().getItemCount() == 2);
        layOut(headlines);
        // row finds the list child that shows the text. Its ll_item is the part that takes the
        // click.
        row(headlines, "春季保养节火热进行中").findViewById(R.id.ll_item).performClick();
        assertEquals("2024-05-19", ((FlutterRouterUtil) started(FlutterActivity.class).getSerializableExtra("router")).getMap().get("timer"));
        // Each icon's text is paired with the screen its tap must start.
        Object[][] icons = {{"轮胎专区", TyreSubjectInfoActivity.class}, {"限时秒杀", SecondKillActivity.class},
                {"专题活动", SubjectListActivity.class}, {"配件城", AccessoriesAreaActivity.class}, {"领券中心", QueryCouponActivity.class},
                {"每日签到", SignInActivity.class}, {"客户见证", WitnessActivity.class}};
        for (Object[] icon : icons) {
            clickText(page, (String) icon[0]);
            // started is called only for its check here. Its intent is not used.
            started((Class<? extends Activity>) icon[1]);
        }
    }

    @Test
    public void theWorkbenchButtonIsRefusedWithoutTheEntitlementOrALogin() {
        login();
        MainActivity activity = start(MainActivity.class);
        // Records the time of the first tap so the second tap can wait out the button's guard.
        long clicked = System.currentTimeMillis();
        click(activity, R.id.homepage_good_shop);
        // The refusal arrives as a toast once the check has answered, so the test waits for any
        // toast before reading its text.
        waitUntil("the refusal", () -> latestToast() != null);
        assertEquals("对不起，您还未开通工作台权限，如需开通，请联系客服！客户热线：400-0000000", latestToast());

        // An empty token makes the second tap meet the login check instead of the entitlement
        // check.
        FastData.setToken("");
        // The button takes one tap in 500 ms (timed on another thread).
        waitUntil("the next tap", () -> System.currentTimeMillis() - clicked > 700);
        click(activity, R.id.homepage_good_shop);
        waitUntil("the login dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The app-wide isCMain flag must still be false after both refusals.
        assertFalse(com.solverel.SolveRelApp.isCMain);
    }

    /**
     * Depth-first walk that adds a view and then its children. A view that is not VISIBLE is
     * skipped together with all its children, so text in hidden parts never counts.
     */
    private static void collect(View view, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
