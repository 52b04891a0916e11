package com.solrotix.fantasy.injection.webapp

import com.evtetec.courier.Courier
import com.solrotix.fantasy.webapp.CourierAnalyticsLogger
import dagger.Module
import dagger.Provides

@Module
class WebAppCourierModule {

    @Provides
    internal fun provideCourierAnalyticsLogger(courier: Courier): CourierAnalyticsLogger {
        return CourierAnalyticsLogger(courier)
    }
}
