package com.evtetec.mvi

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies

/**
 * An `Activity` which handles the Splash Screen
 * When implementing this class, override [onSplashScreen] for the chance to configure the splash screen
 * No View should be set here as this is called before rendering
 *
 * A basic example:
 * ```
 * override fun onSplashScreen(splashScreen: SplashScreen) {
 *     splashScreen.setKeepOnScreenCondition { viewModel.isSplashVisible }
 * }
 * ```
 */
abstract class MviSplashScreenActivity<D : AndroidMviCycleHostDependencies<*, *>> : MviActivity<D>() {
    /**
     * Splash must be installed before the activity sets any content, so this runs in the
     * pre-create hook after the base setup.
     */
    override fun preOnCreateInternal() {
        super.preOnCreateInternal()
        val splashScreen = installSplashScreen()
        // Subclasses get the installed splash here and may keep it on screen with a condition.
        onSplashScreen(splashScreen)
    }

    /**
     * Called right after the splash screen is installed; this is where you configure it
     *
     * A basic example:
     * ```
     * override fun onSplashScreen(splashScreen: SplashScreen) {
     *     splashScreen.setKeepOnScreenCondition { viewModel.isSplashVisible }
     * }
     * ```
     */
    open fun onSplashScreen(splashScreen: SplashScreen) {}
}
