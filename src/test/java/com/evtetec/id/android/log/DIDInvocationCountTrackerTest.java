/*
 * Loads DIDInvocationCountTracker on the Robolectric context, writes a send time straight into its
 * preferences and counts one call. It then clears the counts and expects the send time untouched
 * while the call's count is gone.
 */
package com.evtetec.id.android.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clearing the sent counts keeps the time of the last send, so a restart measures from it. */
@RunWith(RobolectricTestRunner.class)
public class DIDInvocationCountTrackerTest {
    @Test
    public void clearingTheCountsKeepsTheLastSendTime() {
        Context context = RuntimeEnvironment.getApplication();
        DIDInvocationCountTracker.load(context);
        SharedPreferences prefs = context.getSharedPreferences("DIDInvocationCountTracker", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so the later getLong sees 1234 even
        // before any disk write.
        prefs.edit().putLong("invocationCountEventSendTime", 1234L).apply();
        DIDInvocationCountTracker.logInvocation("someCall");

        DIDInvocationCountTracker.clearInvocationCount();

        assertEquals(1234L, prefs.getLong("invocationCountEventSendTime", 0));
        assertFalse(DIDInvocationCountTracker.getInvocationCount().containsKey("someCall"));
    }
}
