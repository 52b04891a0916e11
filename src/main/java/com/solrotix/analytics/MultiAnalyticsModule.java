/*
 * Fans each analytics call out to a list of modules so that callers can drive several back ends
 * through one AnalyticsModule. Every call walks the list in order, skips a null list and null
 * entries, and passes its arguments through unchanged. The same context-data map reaches each
 * module in turn, so a module that changes the map affects every module after it.
 */
package com.solrotix.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class MultiAnalyticsModule implements AnalyticsModule {

    /**
     * The list is held by reference rather than copied, so later changes the caller makes to the
     * list are seen on the next call.
     */
    private List<AnalyticsModule> mAnalyticModuleList;

    public MultiAnalyticsModule(List<AnalyticsModule> analyticsModules) {
        mAnalyticModuleList = analyticsModules;
    }

    @Override
    public void onResume(Context activity) {
        if (mAnalyticModuleList != null) {
            for (AnalyticsModule analyticsModule : mAnalyticModuleList) {
                if (analyticsModule != null) {
                    analyticsModule.onResume(activity);
                }
            }
        }

    }

    @Override
    public void onPause(Context activity) {
        if (mAnalyticModuleList != null) {
            for (AnalyticsModule analyticsModule : mAnalyticModuleList) {
                if (analyticsModule != null) {
                    analyticsModule.onPause(activity);
                }
            }
        }
    }

    @Override
    public void trackPage(Context activity, String pageName, Map<String, String> contextData) {
        if (mAnalyticModuleList != null) {
            for (AnalyticsModule analyticsModule : mAnalyticModuleList) {
                if (analyticsModule != null) {
                    analyticsModule.trackPage(activity, pageName, contextData);
                }
            }
        }
    }

    @Override
    public void trackEvent(Context activity, String eventName, Map<String, String> contextData, int eventSeriesMax) {
        if (mAnalyticModuleList != null) {
            for (AnalyticsModule analyticsModule : mAnalyticModuleList) {
                if (analyticsModule != null) {
                    analyticsModule.trackEvent(activity, eventName, contextData, eventSeriesMax);
                }
            }
        }
    }

    @Override
    public void upload() {
        if (mAnalyticModuleList != null) {
            for (AnalyticsModule analyticsModule : mAnalyticModuleList) {
                if (analyticsModule != null) {
                    analyticsModule.upload();
                }
            }
        }
    }

    /**
     * Replaces the list for all later calls. Passing null turns every call into a no-op.
     */
    public void updateAnalyticsModuleList(List<AnalyticsModule> analyticsModules) {
        mAnalyticModuleList = analyticsModules;
    }
}
