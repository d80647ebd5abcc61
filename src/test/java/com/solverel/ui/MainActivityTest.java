/*
 * Checks the main screen's tabs and links. The first test opens on the home tab, waits for the
 * home list to fill, switches to the mine and cart tabs, and presses back, which returns to the
 * home tab without finishing. The second resolves a tticarstorecall link through the package
 * manager to MainActivity, starts it with that link, and expects the flash sale screen. shown
 * finds the fragment in the container that is not hidden, which is how each step tells the current
 * tab.
 */
package com.solverel.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.ui.firstscreen.HomePageFragment;
import com.solverel.ui.homepage.secondkill.SecondKillActivity;
import com.solverel.ui.mine.mypage.MyFragment2;
import com.solverel.ui.shopcart.ShopCartFragment2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends TestSupport {

    @Test
    public void opensOnTheHomeTabFilledFromTheServerAndSwitchesTabs() {
        login();
        MainActivity activity = start(MainActivity.class);
        assertTrue(activity.findViewById(R.id.lin_homepage).isSelected());
        // The home tab's view is selected and its fragment is the visible one in the container.
        assertTrue(shown(activity) instanceof HomePageFragment);
        RecyclerView home = activity.findViewById(R.id.swiperecycler_view);
        // Five rows of the page (banners, icons, headlines, subjects, weekend goods) and five recommended goods.
        waitUntil("the home page", () -> home.getAdapter().getItemCount() == 10);

        click(activity, R.id.lin_my);
        assertTrue(shown(activity) instanceof MyFragment2);
        click(activity, R.id.lin_shopcart);
        assertTrue(shown(activity) instanceof ShopCartFragment2);
        assertFalse(activity.findViewById(R.id.lin_homepage).isSelected());

        // Back from the cart goes to the home tab, not out of the app.
        activity.onBackPressed();
        // The selection is polled rather than read at once. The visible fragment and the
        // unfinished activity then confirm that the back press stayed in the app.
        waitUntil("the home tab", () -> activity.findViewById(R.id.lin_homepage).isSelected());
        assertTrue(shown(activity) instanceof HomePageFragment);
        assertFalse(activity.isFinishing());
    }

    /** A tticarstorecall link (from a web page or a message) resolves to the main screen, which opens what it names. */
    @Test
    public void aTticarstorecallLinkOpensTheFlashSale() {
        login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tticarstorecall://201/"));
        // MATCH_DEFAULT_ONLY keeps only filters that include the default category, which are the
        // ones an implicit ACTION_VIEW start can reach.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);
        // The link is made explicit with the resolved component, so the test starts the activity
        // the system chose while keeping the link's data.
        start(MainActivity.class, link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name));
        // The host 201 in the link leads the main screen on to SecondKillActivity.
        started(SecondKillActivity.class);
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments stay in the container alongside the shown one. The first fragment
            // that is not hidden is the tab shown, and null means no tab is shown.
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
