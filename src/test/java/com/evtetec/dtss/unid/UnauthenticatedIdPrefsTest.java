/*
 * Exercises UnauthenticatedIdPrefs on the Robolectric application context, where each new instance
 * sees what earlier ones stored. A write followed by a fresh instance's readPrefs brings back the
 * submission time, the payload and the same install id. An empty payload leaves nothing readable.
 * clearIfMismatch keeps the data for a version that differs only by surrounding spaces, but for
 * another version clears it, apart from the install id.
 */
package com.evtetec.dtss.unid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The unauthenticated id's stored state, in the app's shared preferences under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class UnauthenticatedIdPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void writtenValuesAreReadBackByTheNextInstance() {
        UnauthenticatedIdPrefs prefs = new UnauthenticatedIdPrefs(context);
        // Read before any write, so the later equality shows the install id is unchanged across
        // instances.
        String installId = prefs.getInstallID();
        prefs.writePrefs(1000L, "{\"id\":1}", "v2");

        UnauthenticatedIdPrefs again = new UnauthenticatedIdPrefs(context);
        assertTrue(again.readPrefs());
        assertEquals(1000L, again.getSubmitted());
        assertEquals("{\"id\":1}", again.getJsonPayload());
        assertEquals(installId, again.getInstallID());
    }

    @Test
    public void emptyPayloadIsNotWritten() {
        UnauthenticatedIdPrefs prefs = new UnauthenticatedIdPrefs(context);
        prefs.writePrefs(1000L, "", "v2");
        // A fresh instance reads only what reached storage, so false here means the empty payload
        // was not stored.
        assertFalse(new UnauthenticatedIdPrefs(context).readPrefs());
    }

    @Test
    public void versionMismatchClearsAllButTheInstallId() {
        UnauthenticatedIdPrefs prefs = new UnauthenticatedIdPrefs(context);
        String installId = prefs.getInstallID();
        prefs.writePrefs(1000L, "{}", "v1");

        // False means nothing was cleared: the stored v1 matches despite the spaces around the
        // argument.
        assertFalse(prefs.clearIfMismatch(" v1 "));
        assertTrue(prefs.clearIfMismatch("v2"));
        UnauthenticatedIdPrefs again = new UnauthenticatedIdPrefs(context);
        assertNull(again.getJsonPayload());
        assertEquals(installId, again.getInstallID());
    }
}
