package com.evtetec.paywall.paywall.nudge

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.paywall.AccountLinkContextBuilder
import com.evtetec.paywall.models.telx.AccountLinkCompleteEvent
import com.evtetec.paywall.models.telx.AccountLinkFailedEvent
import com.evtetec.paywall.models.telx.AccountLinkFullTakeoverEvent
import com.evtetec.paywall.models.telx.AccountLinkSetupEvent
import com.evtetec.paywall.models.telx.AccountLinkSkipEvent
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the account link screen: signs the user in through OneID when needed, then refreshes the
 * entitlement session and reports the outcome to the [View] and the account link courier.
 */
class AccountLinkPresenter(
    private val mediaUrlProvider: MediaUrlProvider,
    private val courier: Courier,
    private val oneIdService: OneIdService,
    private val userEntitlementManager: UserEntitlementManager,
    private val stringHelper: StringHelper,
    private val accountLinkContextBuilder: AccountLinkContextBuilder
) {

    interface View {
        fun onAccountLinked()
        fun onAccountLinkFailure()
    }

    private var view: View? = null
    private var isNudge: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Attaches the screen and records where the flow was opened from; sends the full takeover event.
     */
    fun attach(view: View, navMethod: String?, isNudge: Boolean) {
        this.view = view
        this.isNudge = isNudge
        navMethod?.let { accountLinkContextBuilder.setOrigin(it) }
        courier.send(AccountLinkFullTakeoverEvent)
    }

    /**
     * Starts the OneID login when the user is signed out, then refreshes the entitlement session.
     */
    fun linkAccount(requestData: OneIdRequestData) {
        courier.send(AccountLinkSetupEvent)
        disposables.add(oneIdService.session()
            .flatMap { startIdentityFlow(this, requestData, it) }
            .filter { isLoginEvent(it) }
            .flatMapSingleElement { userEntitlementManager.getSession() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                courier.send(AccountLinkCompleteEvent(isNudge))
                view?.onAccountLinked()
            }, {
                courier.send(AccountLinkFailedEvent)
                view?.onAccountLinkFailure()
            }, {
                courier.send(AccountLinkFailedEvent)
                view?.onAccountLinkFailure()
            }))
    }

    fun skip() {
        courier.send(AccountLinkSkipEvent)
    }

    fun stop() {
        view = null
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun isLoginEvent(event: OneIdEvent): Boolean = event is OneIdEvent.Login

        /**
         * A signed-in session counts as a login; otherwise the OneID identity flow is launched.
         */
        @JvmStatic
        fun startIdentityFlow(presenter: AccountLinkPresenter, requestData: OneIdRequestData, session: OneIdSession): Single<OneIdEvent> =
            if (session.loggedIn) Single.just(OneIdEvent.Login) else presenter.oneIdService.launchIdentityFlow(requestData)

        @JvmStatic
        fun applyLoginFlow(callback: AccountLinkSessionCallback, session: Any): Any? = callback.invoke(session)
    }
}
