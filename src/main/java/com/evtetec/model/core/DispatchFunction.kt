/*
 * Wraps four fixed operations in one Function1 so a single class can serve as several lambdas. The
 * selector given at construction decides which operation every invoke call runs.
 */
package com.evtetec.model.core

import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.media.DefaultStreamSampler
import com.jalnovo.sdk.internal.telemetry.TelemetryModule
import com.solrotix.fantasy.activity.browser.view.BrowserAction
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason

/**
 * Single function type that runs one of several fixed operations, chosen by [selector].
 */
class DispatchFunction(@JvmField val selector: Int) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        // Selectors 0, 1 and 2 cast p1 to the type their call needs, so an argument of the wrong
        // type throws ClassCastException.
        if(selector ==0)
        {
            return (p1 as Entity.Reference<Entity<*>>).nullOfReference()
        }
        else if(selector ==1)
        {
            return DefaultStreamSampler.h((p1 as String))
        }
        else if (selector == 2)
        {
            return TelemetryModule.b(p1 as Services)
        }
        // Any other selector, negatives included, ignores p1 and returns a new Reload action with
        // the missing-finish-load reason and true.
        return BrowserAction.Reload(LoadFallbackReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING,true)
    }
}
