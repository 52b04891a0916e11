/*
 * Feeds DIDLocalizationManager a stubbed context whose resources hand out a bundled translation
 * with greeting "bundled". The test catches the translation request the manager queues on the
 * shared Volley queue and answers it by hand with greeting "downloaded". A second load must still
 * give "downloaded", so reloading does not fall back to the bundled file.
 */
package com.evtetec.id.android.localization;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.volley.VolleyManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loading again for the same language keeps the translations the service sent. */
@RunWith(RobolectricTestRunner.class)
public class DIDLocalizationManagerTest {
    @Test
    @SuppressWarnings("unchecked")
    public void aSecondLoadOfTheSameUrlKeepsTheDownloadedTranslations() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final Resources bundled = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                // Every resource name resolves, so whatever bundled file name the manager asks for
                // is found.
                return 1;
            }

            @Override
            public InputStream openRawResource(int id) {
                // A new stream on each call, so every read of the bundled file sees the same JSON.
                return new ByteArrayInputStream("{\"mobile\":{\"message\":{\"greeting\":\"bundled\"}}}".getBytes(StandardCharsets.UTF_8));
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return bundled;
            }

            @Override
            public Context getApplicationContext() {
                // Returning itself keeps the stubbed resources in effect where the code switches
                // to the application context.
                return this;
            }
        };
        DIDSessionConfig.setEnv("prod");
        DIDSessionConfig.setClientId("TEST");
        final List<Request<?>> sent = new ArrayList<>();
        // Registered before initialize so the first request is caught; cancelling each queued
        // request keeps it off the network, and the list holds it for manual delivery.
        VolleyManager.getInstance(context).getRequestQueue().addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    request.cancel();
                    sent.add(request);
                }
            }
        });
        DIDLocalizationManager manager = DIDLocalizationManager.getInstance();
        // The next line delivers the downloaded JSON straight to the first captured request, as if
        // the service had answered; the cast assumes that request is an L10nRequest.
        manager.initialize(context);
        ((L10nRequest<JSONObject>) sent.get(0)).deliverResponse(new JSONObject("{\"mobile\":{\"message\":{\"greeting\":\"downloaded\"}}}"));

        manager.load();

        assertEquals("downloaded", manager.getMessage("greeting"));
    }
}
