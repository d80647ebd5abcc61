/*
 * Tests the app-update flow. `offer` sets the update the stub server reports, the main screen
 * checks it and asks UpdateService to download, and `download` picks that request out of the
 * started services. The service is then run by hand, and DialogActivity prompts to install or to
 * download again. State outlives each test within the JVM: the server's "update" entry, FastData's
 * stored download version, the copied package file and the external storage paths. This is why
 * `mountStorage` reuses the app's saved path and one test deletes the copy first.
 */
package com.solverel.ui.update;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.TestSupport;
import com.solverel.common.entity.UpdateAppInfoEntity;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.MainActivity;
import com.solverel.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogActivityTest extends TestSupport {

    /** The server offers this version (the app is 3.2.3). */
    private static void offer(String version, String forced) {
        Map<String, Object> update = new HashMap<>();
        update.put("valuename", version);
        update.put("notes", "修复已知问题");
        // "1" marks a forced update, whose prompt has no cancel button; "0" a normal one.
        update.put("forced", forced);
        // Replaces the server's "update" answer for every later request.
        StubServer.set("update", update);
    }

    /** The start of the update download that the main screen asks for, or null when it asks for none. */
    private static Intent download() {
        Application app = RuntimeEnvironment.getApplication();
        // Each `getNextStartedService` call removes the intent it returns, so other services'
        // starts are dropped and a second call won't see the same download again.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (UpdateService.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage stays where the app's paths were taken at its first use (in this JVM, maybe by an earlier test).
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(UpdateAppInfoEntity.getInstance().ARK_SAVE_DIR).getParent());
    }

    private static String text(DialogActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() {
        mountStorage();
        // Non-forced, and higher than the app's 3.2.3, so the main screen should ask for a
        // download.
        offer("3.3.0", "0");
        login();
        MainActivity main = start(MainActivity.class);
        Intent[] asked = new Intent[1];
        waitUntil("the download", () -> (asked[0] = download()) != null);
        Intent download = asked[0];
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_notice).getVisibility());
        // Expected to hold "0", the forced value offered above.
        assertEquals("0", SolveRelApp.updater);
        assertEquals("3.3.0", download.getStringExtra("downloadServerVersionName"));

        // Creates the service and delivers a start with flags 0 and start id 1, as the system
        // would.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent prompt = started(DialogActivity.class);
        assertEquals(DialogActivity.FROMUPDATESERVICE, prompt.getStringExtra("from"));
        // The downloaded package was copied to the app's path, and its version recorded for later
        // comparison.
        assertTrue(new File(FastData.getCopyApkFilePath()).length() > 0);
        assertEquals("3.3.0", FastData.getDownloadApkVersion());

        DialogActivity activity = start(DialogActivity.class, prompt);
        assertEquals("3.3.0", text(activity, R.id.update_version_name));
        assertEquals("修复已知问题", text(activity, R.id.update_version_memo));
        // Shown because the offer was not forced.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel).getVisibility());
        click(activity, R.id.install_now);
        Intent install;
        // Drains started activities until one is the ACTION_VIEW install. If none is found,
        // `install` becomes null and the test fails on it.
        do {
            install = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's content provider authority, not as a file
        // path.
        assertEquals("com.solverel.provider", install.getData().getAuthority());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheSettingsAVersionNotYetDownloadedIsDownloadedWithItsProgressShown() {
        mountStorage();
        offer("3.3.0", "0");
        login();
        start(MainActivity.class);
        // Takes the main screen's download request out of the queue, so the `download()` call
        // below sees only the one the settings path asks for.
        waitUntil("the check", () -> download() != null);
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("有新版本", ((TextView) settings.findViewById(R.id.tv_update_state)).getText().toString());
        click(settings, R.id.ll_check_update);
        DialogActivity activity = start(DialogActivity.class, started(DialogActivity.class));
        click(activity, R.id.install_now);
        assertTrue(activity.isFinishing());
        Intent download = download();
        assertTrue(download.getBooleanExtra("showProgress", false));

        // Notification id 0 is polled until the download reports it has finished.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the finished download", () -> shadowOf(manager).getNotification(0) != null
                && "下载完成,点击安装".equals(String.valueOf(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        // The finished download is also expected to have sent an "action.exit" broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(sent -> "action.exit".equals(sent.getAction())));
    }

    @Test
    public void fromTheSettingsAnOlderDownloadedPackageIsNotInstalledButTheNewVersionDownloaded() {
        mountStorage();
        offer("3.3.0", "0");
        login();
        start(MainActivity.class);
        Intent[] asked = new Intent[1];
        waitUntil("the download", () -> (asked[0] = download()) != null);
        Robolectric.buildService(UpdateService.class, asked[0]).create().startCommand(0, 1);
        started(DialogActivity.class);
        // The 3.3.0 package is now on disk before the server moves on to 3.4.0.
        assertEquals("3.3.0", FastData.getDownloadApkVersion());

        offer("3.4.0", "0");
        start(MainActivity.class);
        waitUntil("the check", () -> download() != null);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_check_update);
        DialogActivity activity = start(DialogActivity.class, started(DialogActivity.class));
        click(activity, R.id.install_now);
        // Installing the stored 3.3.0 package would appear as an ACTION_VIEW start, so none may
        // appear before the new download.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals("the 3.3.0 package", Intent.ACTION_VIEW, next.getAction());
        }
        Intent download = download();
        assertTrue(download.getBooleanExtra("showProgress", false));
    }

    @Test
    public void onlyAHigherVersionNumberIsDownloaded() {
        login();
        start(MainActivity.class);
        // Nothing can be waited for when no download is asked, so the check is left to run before
        // asserting.
        settle();
        // With no offer set, the server reports a version the message names as the app's own.
        assertNull("the same version", download());
        offer("3.1.9", "0");
        start(MainActivity.class);
        settle();
        assertNull(download());
        // 3.2.10 must count as newer than 3.2.3. The parts are compared as numbers, 10 > 3,
        // whereas as strings "3.2.10" sorts below "3.2.3".
        offer("3.2.10", "0");
        start(MainActivity.class);
        waitUntil("the download", () -> download() != null);
    }

    @Test
    public void aForcedUpdateHasNoCancelAndClosingItLeavesTheApp() {
        offer("4.0.0", "1");
        login();
        MainActivity main = start(MainActivity.class);
        waitUntil("the download", () -> download() != null);
        // `setup` runs the dialog through create, start and resume, as if opened from the main
        // screen.
        ActivityController<DialogActivity> dialog = Robolectric.buildActivity(DialogActivity.class,
                new Intent().putExtra("from", DialogActivity.FROMMAINACTIVITY)).setup();
        assertEquals(View.GONE, dialog.get().findViewById(R.id.cancel).getVisibility());
        // Taking the forced prompt to destroy must close the main screen too.
        dialog.pause().stop().destroy();
        assertTrue(main.isFinishing());
    }

    /** A download cut off partway leaves nothing to install; one whose server can't be reached says so in its notification. */
    @Test
    public void aDownloadCutOffOffersNothingAndAFailedOneSaysSo() throws IOException {
        mountStorage();
        // Removes any copy an earlier test left, so the later check that no copy exists means
        // something.
        File copy = new File(UpdateAppInfoEntity.getInstance().COPY_APK_FILE_PATH);
        copy.delete();
        int port;
        // Uses port 0 for a free port, a backlog of 1 and loopback only. Closing this socket at
        // the end of the block makes the second download's connection fail.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = server.getLocalPort();
            Thread cut = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // `readLine` gives "" for the blank line that ends the request head.
                    while (!request.readLine().isEmpty()) {
                        // the request's head
                    }
                    OutputStream response = socket.getOutputStream();
                    // Promises 100000 bytes but sends 1000, then closes the socket, so the
                    // download ends short.
                    response.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    response.write(new byte[1000]);
                    response.flush();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            cut.start();
            UpdateAppInfoEntity.getInstance().setDownloadURL("http://127.0.0.1:" + port + "/solverel.apk");
            // Started without "showProgress", so the cut-off run is checked only by its effects:
            // no copy is kept and no install prompt appears.
            Robolectric.buildService(UpdateService.class, new Intent()).create().startCommand(0, 1);
            // Waits for the server thread to finish, then lets the service handle the early end.
            waitUntil("the cut", () -> !cut.isAlive());
            settle();
        }
        assertFalse(copy.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Start id 2 runs against the now closed port, and with progress shown the failure lands
        // in notification id 0.
        Robolectric.buildService(UpdateService.class, new Intent().putExtra("showProgress", true)).create().startCommand(0, 2);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the failure", () -> "下载失败".equals(String.valueOf(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
    }
}
