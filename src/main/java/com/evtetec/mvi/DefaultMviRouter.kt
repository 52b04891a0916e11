/*
 * A fallback router that throws an error for any side effect it receives.
 */
package com.evtetec.mvi

internal class DefaultMviRouter : MviRouter {
    override fun route(sideEffect: MviSideEffect) {
        error("unexpected side effect: $sideEffect")
    }
}
