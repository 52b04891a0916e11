/*
 * Implements the article viewer's LoginRepository on top of OneIdService. The create methods build
 * plain event objects, and fetchDssData launches the identity flow and maps its outcome to a view
 * state. The cancelled event is a single shared object.
 */
package com.solrotix.fantasy.articles

import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.event.LaunchLoginEvent
import com.evtetec.mydisney.event.LoginCancelledEvent
import com.evtetec.mydisney.event.LoginErrorEvent
import com.evtetec.mydisney.event.LoginEvent
import com.solrotix.articleviewer.data.ArticleViewState
import com.solrotix.articleviewer.repository.LoginRepository
import io.reactivex.Single
import javax.inject.Provider

class OneIdLoginRepository(
    val service: OneIdService,
    val oneIdRequestDataProvider: Provider<OneIdRequestData>
) : LoginRepository {

    override fun createLoginEvent(success: Boolean): LoginEvent {
        return LoginEvent(success)
    }
    override fun createLoginCancelledEvent(): LoginCancelledEvent {
        return LoginCancelledEvent
    }

    override fun createLoginErrorEvent(throwable: Throwable): LoginErrorEvent {
        return LoginErrorEvent(throwable)
    }

    override fun fetchDssData(): Single<ArticleViewState> {
        // A fresh OneIdRequestData is taken from the provider on each call, and the flow's result
        // passes through OneIdEventMapper.
        return service.launchIdentityFlow(oneIdRequestDataProvider.get())
            .map(OneIdEventMapper()::invoke)
    }
    override fun createLaunchLoginEvent(): LaunchLoginEvent {
        return LaunchLoginEvent("article viewer")
    }
}
