package com.solverel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start command: starts the app as Android does (the Application of the manifest, then the
 * launcher activity with the launcher intent), lets it run, and prints what the screen shows. The
 * backend stand-in (stubs/server) answers it on the address of R.string.api_base_url.
 * Not a test of its own: surefire's default includes (*Test) leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        print("application=" + app.getClass().getName()
                + " launcher=" + (found.isEmpty() ? "none" : found.get(0).activityInfo.name));
        if (found.isEmpty()) {
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            launcher.setClassName(app, cls.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launcher).setup();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            print(controller.get().getClass().getName());
            tree(controller.get().getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog " + dialog.getClass().getName());
                tree(dialog.getWindow().getDecorView(), "  ");
            }
        } catch (ClassNotFoundException e) {
            print("the launcher activity is not in the build yet (see README, parts still out of the build)");
        }
    }

    private static void tree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        print(line.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void print(String line) {
        System.out.println("[AppStart] " + line);
    }
}
