package com.solverel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.user.LoginResponse;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.mine.balance.activity.CashChooseBankActivity;
import com.yxd.imagepickers.bean.ImageItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server stand-in at the seed state before each test, a login through the
 * app's own network layer, the start of a screen, and waiting for answers to reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    /** A seeded user (stubs/server/resources/stubserver/seed.json). */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    @Before
    public void resetServer() throws ReflectiveOperationException {
        StubServer.reset();
        // Screens of earlier tests are never destroyed: a new test starts with a new default event bus, as a new process does.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in through Api and keeps what the app keeps after a login, so that later calls carry the token. */
    protected static LoginResponse login(String phone, String password) {
        BaseResponse<LoginResponse> response = Api.getApiServiceInstance()
                .login(phone, password, "", "android", "test", "test", "").blockingFirst();
        if (!response.isSuccess()) {
            fail("login refused: " + response.getMsg());
        }
        FastData.setToken(response.getResult().getAccessToken());
        FastData.setUserIsSubAccount(response.getResult().getAuthorities().getEmploy());
        FastData.setIsLogin(true);
        FastData.setPrivacyPolicy("1");
        return response.getResult();
    }

    protected static LoginResponse login() {
        return login(PHONE, PASSWORD);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /**
     * Runs the main looper until the condition holds (answers of the server arrive on other threads); its clock goes
     * on as the waiting does, so frames (layout passes) and delayed posts run as on a device.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until every call of the app's HTTP client is answered and the answers are handled (a screen may load twice). */
    protected static void settle() {
        int[] quiet = {0};
        waitUntil("the calls to end", () -> {
            try {
                java.lang.reflect.Field field = Api.class.getDeclaredField("client");
                field.setAccessible(true);
                okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
                quiet[0] = client == null || client.dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return quiet[0] > 2;
        });
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root (depth first) that shows exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view that holds the text (a list row, a menu cell, a button). */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step that asks for an SMS code and returns the code, which the server stand-in prints (it sends no SMS). */
    protected static String smsCode(Runnable ask) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            ask.run();
            waitUntil("the SMS code", () -> printed.toString().contains("verification code"));
        } finally {
            System.setOut(out);
        }
        settle(); // the app's handling of the answer (its toast) comes after the server's print
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("verification code for .*: (\\d{6})").matcher(printed.toString());
        code.find();
        return code.group(1);
    }

    /** Answers the image picker that the activity has started with that many new pictures, as the picker hands them back. */
    protected static void answerPicker(Activity activity, int resultCode, int count) throws IOException {
        waitUntil("the picker", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("picked", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ImageItem picked = new ImageItem();
            picked.path = photo.getPath();
            items.add(picked);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode,
                new Intent().putExtra("extra_result_items", items));
    }

    /** Opens the bank list from the form's bank field, picks the bank there and hands the list's answer back to the form. */
    protected static void chooseBank(Activity form, String bank) {
        click(form, R.id.ll_bankaccount_select);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        CashChooseBankActivity banks = start(CashChooseBankActivity.class, pick);
        View list = banks.findViewById(R.id.choose_bank_list);
        waitUntil("the banks", () -> withText(list, bank) != null);
        clickText(list, bank);
        assertTrue(banks.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the app starts the screen and returns the intent; other starts before it (such as
     * permission requests) are passed over.
     */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil("the start of " + screen.getSimpleName(), () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Drags a laid-out list up and lets it come to rest, as a finger does at its end (lists load their next page then). */
    protected static void dragUp(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a SmartRefreshLayout list up past its footer, as a finger does at its end, and lets it load the next page. */
    protected static void pullUp(View refreshLayout) {
        long now = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 560, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Measures and lays out a view (a list's rows exist only after that) on a tall screen. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    protected static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The row of a laid-out list (a direct child) that shows the text, or a failure naming it. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows \"" + text + "\"");
        return null;
    }
}
