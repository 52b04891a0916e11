/*
 * Routes side effects for the web view, and it ignores every side effect.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect

class EspnWebViewRouter : MviRouter {

    override fun route(sideEffect: MviSideEffect) {

    }
}
