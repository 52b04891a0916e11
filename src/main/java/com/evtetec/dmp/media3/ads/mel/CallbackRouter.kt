/*
 * Lets one Function1 object stand for several callbacks. The route fixed at construction picks the
 * target, and the argument is cast to the type that target needs.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import kotlin.jvm.functions.Function0

// One Function1 instance that dispatches to a callback chosen by route.
internal class CallbackRouter(val route: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (route) {
            1 -> WebAppCommands.runCssAction(p1 as Function0<Any?>)

            0 -> SgaiInterstitialSession.describeQoeAssetSession(p1 as AssetSession)

            else -> {
                // Any other route only checks that the argument is a String and returns Unit. A
                // non-String argument throws ClassCastException, as it does on the other routes.
                p1 as String
                Unit
            }
        }
}
