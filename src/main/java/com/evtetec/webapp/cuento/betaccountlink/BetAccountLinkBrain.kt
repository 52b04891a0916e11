/*
 * Bridges native code and the web app for bet account linking. Link and unlink requests from the
 * web side go straight to the BetAccountLinkHandler. Once the brain is attached, each emission of
 * the injected update stream becomes a startBetAccountUpdate command sent back to the web app on
 * the main scheduler.
 */
package com.evtetec.webapp.cuento.betaccountlink

import com.evtetec.log.DevLog
import com.evtetec.webapp.core.engine.brains.WebAppBrain

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class BetAccountLinkBrain(
    private val handler: BetAccountLinkHandler,
    private val commands: BetAccountLinkCommands,
    private val onAccountLinkUpdate: Observable<Unit>,
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) : WebAppBrain() {

    private fun triggerAccountLinkUpdate(unit: Unit) = commands.accountLinkUpdate()

    override fun attach() {
        super.attach()
        // By RxJava rules an error ends this subscription, so after one logged failure no further
        // updates are relayed unless attach runs again.
        val disposable = onAccountLinkUpdate
                .observeOn(mainScheduler)
                .subscribe(
                        { triggerAccountLinkUpdate(it) },
                        { DevLog.error("BetAccountLinkBrain onAccountLinkUpdate error - ${it.message}") }
                )
        // The subscription is registered with the base class's composite disposable rather than
        // kept in a field here.
        addToCompositeDisposable(disposable)
    }

    fun openBetAccountLink(url: String) {
        handler.openBetAccountLink(url)
    }

    fun openBetAccountUnlink(url: String) {
        handler.openBetAccountUnlink(url)
    }
}
