/*
 * Supplies page analytics data and controls a summary's start, stop, resume, pause and report.
 */
package com.solrotix.activity;

import java.util.Map;

public interface AnalyticsSummaryInterface {

    Map<String, String> getAnalyticsPageData();

    void startSummaryIfNotExists();

    void stopSummary();

    void resumeSummary();

    void pauseSummary();

    void reportSummary();

}
