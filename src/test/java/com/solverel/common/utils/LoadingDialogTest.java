/*
 * Checks that LoadingDialog still shows a fresh dialog on the next screen after the screen it was
 * shown on is finished and destroyed with the dialog up. The new dialog must belong to the new
 * screen, and it is hidden at the end.
 */
package com.solverel.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import com.solverel.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoadingDialogTest extends TestSupport {

    @Test
    public void aScreenThatClosedWithTheDialogShowingLeavesTheNextScreenADialogOfItsOwn() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        LoadingDialog.showDialog(first.get());
        first.get().finish();
        // The lifecycle is driven through destroy while the dialog is still up, which is the case
        // the next screen must survive.
        first.pause().stop().destroy();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog.showDialog(next);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context wraps the activity, so its base context is what gets compared with
        // the new screen.
        assertSame(next, ((ContextWrapper) shown.getContext()).getBaseContext());
        // Closes the dialog this test opened.
        LoadingDialog.hide();
    }
}
