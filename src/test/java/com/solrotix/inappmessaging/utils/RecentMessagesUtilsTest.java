/*
 * Checks the record of shown in-app messages kept in shared preferences. Adding an empty id is
 * reported as added a second time once a different id has been added in between.
 */
package com.solrotix.inappmessaging.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record of shown in-app messages, in shared preferences under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class RecentMessagesUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aMessageWithoutIdShowsAgainAfterAnotherMessage() {
        assertTrue(RecentMessagesUtils.addMessageToList(context, ""));
        // The test relies on this non-empty id sitting between the two empty ones, so that the
        // third add is a repeat with something else in between.
        assertTrue(RecentMessagesUtils.addMessageToList(context, "1234"));
        assertTrue(RecentMessagesUtils.addMessageToList(context, ""));
    }
}
