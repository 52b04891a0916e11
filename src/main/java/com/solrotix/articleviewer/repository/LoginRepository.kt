/*
 * Declares factories for the login, launch-login, cancellation and error events, plus an
 * asynchronous fetch that yields an ArticleViewState; each implementation decides how every event
 * is built.
 */
package com.solrotix.articleviewer.repository

import com.evtetec.mydisney.event.LaunchLoginEvent
import com.evtetec.mydisney.event.LoginCancelledEvent
import com.evtetec.mydisney.event.LoginErrorEvent
import com.evtetec.mydisney.event.LoginEvent
import com.solrotix.articleviewer.data.ArticleViewState
import io.reactivex.Single

interface LoginRepository {
    fun createLoginEvent(success: Boolean): LoginEvent
    fun createLaunchLoginEvent(): LaunchLoginEvent
    fun createLoginCancelledEvent(): LoginCancelledEvent
    fun createLoginErrorEvent(error: Throwable): LoginErrorEvent
    fun fetchDssData(): Single<ArticleViewState>
}
