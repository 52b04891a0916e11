/*
 * Starts the photo viewer from a Robolectric host activity through its fluent builder. It then
 * builds the activity that the started intent names and checks that the image URI reached it as an
 * intent extra.
 */
package com.solrotix.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solrotix.imagecache.EspnImageCacheManager;
import com.solrotix.utilities.volley.EspnRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EspnPhotoViewerTest {
    @Test
    public void startViewerOpensAViewerThatCanBeCreated() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The viewer loads through the image cache, which its host sets up first.
        EspnRequestManager.init(host);
        EspnImageCacheManager.getInstance().init(host);

        EspnPhotoViewer.newViewer(host).setContentUri("http://localhost/photo.jpg").setHeadline("Week 3").startViewer();

        Intent started = shadowOf(host).getNextStartedActivity();
        // The target class is read from the intent's component rather than named here, and
        // asSubclass fails at once if that class is not an Activity.
        Class<? extends Activity> viewer = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // Only create() runs, which is enough to show the viewer can be built from the very intent
        // it was started with.
        Activity shown = Robolectric.buildActivity(viewer, started).create().get();
        assertEquals("http://localhost/photo.jpg", shown.getIntent().getStringExtra(EspnPhotoViewerActivity.IMAGE_URI));
    }
}
