package com.solrotix.analytics;

import android.content.Context;

import java.util.Map;

/**
 * One analytics service as the analytics module manager drives it: told when the app comes to the
 * front and goes to the back, it reports pages and events with their context data, and sends what
 * it holds on upload.
 */
public interface AnalyticsModule {

    void onResume(Context context);

    void onPause(Context context);

    void trackPage(Context context, String pageName, Map<String, String> contextData);

    void trackEvent(Context context, String eventName, Map<String, String> contextData, int eventSeriesMax);

    void upload();
}
