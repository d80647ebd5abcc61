/*
 * Opens WebViewActivity on a stub-server page with share extras and checks two paths. Sharing
 * through the share sheet's lin_wxhy item ends in a "分享失败" toast. The page bridge,
 * AndroidTransform, is called on a thread of its own and must show the phone-service dialog with
 * the number it was given.
 */
package com.solverel.ui.webview;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.base.bottomsheet.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends TestSupport {

    @Test
    public void showsThePageAndItsShareSendsNothing() {
        login();
        String page = StubServer.BASE + "web/guide.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("from", "html5")
                .putExtra("title", "新店入驻指南").putExtra("h5", page).putExtra("isshare", true)
                .putExtra("sharepath", StubServer.BASE + "img/share.png").putExtra("sharememo", "新店入驻指南")
                .putExtra("sharetitle", "新店入驻指南").putExtra("shareurl", page);
        WebViewActivity activity = start(WebViewActivity.class, intent);
        System.out.println("URL " + shadowOf(((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView()));
        click(activity, R.id.top_rel_right);
        // The share button adds the sheet under the tag "shareDialog".
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("shareDialog");
        assertTrue(sheet instanceof ShareDialogFragment);
        sheet.getView().findViewById(R.id.lin_wxhy).performClick();
        // Runs the work posted to the main looper, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", latestToast());
    }

    @Test
    public void aPageOpensThePhoneServiceDialogFromItsBridgeThread() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("from", "html5")
                .putExtra("title", "客服").putExtra("h5", StubServer.BASE + "web/guide.html");
        // AndroidTransform is an inner class, so it is created on the started activity. This test
        // does not log in.
        WebViewActivity.AndroidTransform bridge = start(WebViewActivity.class, intent).new AndroidTransform();
        Throwable[] failure = new Throwable[1];
        Thread page = new Thread(() -> bridge.CZYClient("{\"MethodName\":\"telService\",\"callback\":{\"tel\":\"4008001234\"}}"));
        // An exception thrown on another thread would not fail the test, so it is recorded and
        // asserted null after `join`.
        page.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        page.start();
        page.join();
        assertNull(failure[0]);
        // The bridge's work reaches the main thread as posted work, so the dialog appears only
        // after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4008001234", ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
    }
}
