package com.solrotix.analytics;

import android.content.Context;

/**
 * A module that takes the app's user and session values from an
 * {@link AnalyticsInitializationDataProvider}; the manager hands it the provider when one is set,
 * and again when the module is made after that.
 */
public interface AnalyticsInitializationDataConsumer {

    void setData(Context context, AnalyticsInitializationDataProvider dataProvider);
}
