/*
 * Hosts the main screen on the MVI splash-screen activity base and turns Android callbacks into
 * relay events for the MVI cycle: back presses from the dispatcher or the toolbar home button,
 * activity results, new intents and configuration changes. Each of these overrides calls super
 * first and relays afterwards. A companion flag records whether an instance is between onResume
 * and onPause.
 */
package com.solrotix.fantasy.activity.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.activity.addCallback
import androidx.core.splashscreen.SplashScreen
import com.evtetec.mvi.MviSplashScreenActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.NewIntent
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent

class MainActivity : MviSplashScreenActivity<MainActivityComponent>() {

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it; with two instances the most recent
         * resume or pause decides the value.
         */
        var isForeground = false
    }

    @SuppressLint("AppCompatMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because window features have to be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            relay(BackPressed)
        }
    }

    override fun onSplashScreen(splashScreen: SplashScreen) {
        splashScreen.setKeepOnScreenCondition { false }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        relay(ActivityResult(requestCode, resultCode, data))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        relay(NewIntent(intent))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                relay(BackPressed)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }
}
