/*
 * Sets up the application when its process starts: it times its own startup phases, registers an
 * Android logger, gives WebView a per-process data directory and builds the Dagger graph that
 * fills the injected fields. Each phase sits between start and stop calls under its own label, and
 * the whole sequence sits inside an applicationInitialization measure. The built component also
 * backs the widget injector through a factory lambda, while the injected dispatcher answers
 * Android injection requests.
 */
package com.solrotix.fantasy.application

import android.app.Application
import android.os.Build
import android.webkit.WebView

import com.evtetec.log.DevLog
import com.evtetec.log.android.AndroidLogger
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.solrotix.fantasy.application.injection.DaggerFantasyApplicationComponent
import com.solrotix.fantasy.application.injection.FantasyApplicationComponent
import com.solrotix.fantasy.application.injection.FantasyApplicationModule
import com.solrotix.widget.matchup.inject.WidgetComponent
import com.solrotix.widget.matchup.inject.WidgetInjector

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

open class FantasyApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var fantasyApplicationViewModel: FantasyApplicationViewModel

    /**
     * Returns the lateinit dispatcher, which is set only once onCreate has run inject(); a call
     * before that throws UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()

        // Setup runs before the first start call, so every measurement below runs after the
        // scheduler is in place.
        StartupPerformanceMeasurement.setUp(Schedulers.computation())

        StartupPerformanceMeasurement.start("applicationInitialization")
        initializeLogger()
        webViewProcessName()
        // The lateinit fields stay unset until this returns, so nothing earlier in onCreate may
        // read them.
        inject()

        StartupPerformanceMeasurement.stop("applicationInitialization")
        // This measure is left running when onCreate returns; nothing in this class stops it.
        StartupPerformanceMeasurement.start("mainActivityInitialization", "mainActivity")
    }

    private fun initializeLogger() {
        StartupPerformanceMeasurement.start("logger")
        DevLog.add(AndroidLogger())
        StartupPerformanceMeasurement.stop("logger")
    }

    private fun inject() {
        StartupPerformanceMeasurement.start("dependencyTree")
        // The module is given this application instance when the graph is built.
        val component = DaggerFantasyApplicationComponent.builder()
            .fantasyApplicationModule(FantasyApplicationModule(this)).build()
        component.inject(this)
        // lets the widget module build its subcomponent from the application graph
        WidgetInjector.factory = { createSubcomponent(component) }
        StartupPerformanceMeasurement.stop("dependencyTree")
    }

    companion object {
        /**
         * Builds the widget subcomponent from the application graph; WidgetInjector's factory calls
         * this once, on the first widget access.
         */
        @JvmStatic
        fun createSubcomponent(component: FantasyApplicationComponent): WidgetComponent {
            return component.widgetSubcomponent().build()
        }
    }

    /**
     * On API 28 and later, a process whose name differs from the package name gets its own WebView
     * data directory suffix, since WebView data directories cannot be shared between processes.
     */
    private fun webViewProcessName() {
        StartupPerformanceMeasurement.start("webViewProcessName")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        StartupPerformanceMeasurement.stop("webViewProcessName")
    }

}
