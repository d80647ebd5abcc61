/*
 * Tries the workbench switch for two accounts. 13800000004 is refused with a toast and the saved
 * flag stays false. The default login then switches to CMainActivity and the flag becomes true.
 */
package com.solverel.ui.mine.setting;

import com.calnora.activity.CMainActivity;
import com.solverel.R;
import com.solverel.TestSupport;
import com.solverel.common.utils.persistence.FastData;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubAccountActivityTest extends TestSupport {

    @Test
    public void switchesToTheWorkbenchOnlyWhereTheStoreHasOne() {
        login("13800000004", "abcdef");
        SubAccountActivity refused = start(SubAccountActivity.class);
        click(refused, R.id.tv_switch);
        waitUntil("the refusal", () -> "您还未开通工作台".equals(latestToast()));
        assertFalse(FastData.isUserDefaultCStoreIndex());

        // Logging in again replaces the first account, so the second activity runs as the default
        // user.
        login();
        SubAccountActivity activity = start(SubAccountActivity.class);
        click(activity, R.id.tv_switch);
        started(CMainActivity.class);
        assertTrue(FastData.isUserDefaultCStoreIndex());
    }
}
