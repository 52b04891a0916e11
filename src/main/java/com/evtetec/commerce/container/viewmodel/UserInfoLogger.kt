/*
 * Either passes an Rx subscription's Disposable to CommerceContainerResultFactory.onSubscribe or,
 * for any other kind, pushes the user's info into the browser engine as a JavaScript assignment.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo
import com.evtetec.cuento.webapp.auth.disney.models.toJsonObject
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import io.reactivex.disposables.Disposable

// kind selects which of the bundled callbacks runs
class UserInfoLogger(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.onSubscribe(
                receiver as CommerceContainerResultFactory,
                o as Disposable
            )
            else -> {
                val browserEngine = receiver as BrowserEngine
                val info = o as UserInfo
                // The JSON object's string form is appended right after the assignment, so the
                // script sets AppWrap.userInfo to that text; the branch returns Unit.
                val s = "AppWrap.userInfo = " + info.toJsonObject()
                browserEngine.executeJavaScript(s)
                return Unit
            }
        }
    }
}
