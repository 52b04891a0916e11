/*
 * Builds DIDSSOWarningActivity with Robolectric and runs only its create step, then expects the
 * add-account warning as the latest toast and the activity already finishing.
 */
package com.evtetec.id.android.localdata.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtetec.id.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding an account from the system settings shows the warning and adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class DIDSSOWarningActivityTest {
    @Test
    public void showsTheWarningAndFinishesAtOnce() {
        ActivityController<DIDSSOWarningActivity> controller = Robolectric.buildActivity(DIDSSOWarningActivity.class).create();
        DIDSSOWarningActivity activity = controller.get();

        // ShadowToast holds the text of the latest toast shown, so the warning must come from
        // creation alone; it is compared with the string resource rather than fixed text.
        assertEquals(activity.getString(R.string.did_sso_add_account_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
