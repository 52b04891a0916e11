/*
 * Turns error-screen side effects into actions on the hosting Activity and the ErrorRouterHandler.
 * Retry always notifies the handler first. It then either opens the system internet panel, when
 * offline on Android 10 or later, or removes the error content. CloseApp is passed to the handler,
 * and any other side effect is only reported as a WarningEvent through the courier.
 */
package com.evtetec.brand.errorview.router

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.evtetec.ConnectivityService
import com.evtetec.brand.errorview.viewmodel.ErrorSideEffect
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.telx.event.WarningEvent

class ErrorRouter(
    private val context: Activity,
    private val connectivityService: ConnectivityService,
    private val handler: ErrorRouterHandler,
    private val courier: Courier,
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is ErrorSideEffect.Retry -> {
                handler.onErrorViewRetry()
                // Offline on Android 10+: open the system connectivity panel instead of retrying right away
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !connectivityService.internetConnected()) {
                    // The panel's result comes back to the Activity under
                    // REQUEST_CODE_INTERNET_CONNECTIVITY, and the error content stays on screen
                    // meanwhile.
                    context.startActivityForResult(
                        Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY),
                        REQUEST_CODE_INTERNET_CONNECTIVITY
                    )
                } else {
                    handler.removeContent()
                }
            }
            is ErrorSideEffect.CloseApp -> handler.onErrorViewCloseApp()
            else -> courier.send(WarningEvent("ErrorRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
