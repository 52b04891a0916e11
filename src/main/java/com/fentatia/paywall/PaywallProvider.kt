/*
 * Defines a paywall: connecting and disconnecting with an activity, starting purchases and receipt
 * restores, handling activity results, and exposing purchase and click events as Observables.
 */
package com.fentatia.paywall

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fentatia.paywall.service.ServiceEvent
import com.jalvivik.iap.IapProduct
import io.reactivex.Observable

interface PaywallProvider {
    fun connectToPaywall(activity: Activity)
    fun disconnectFromPaywall()
    fun getPurchaseEvents(): Observable<ServiceEvent>
    fun getClickEvents(): Observable<View>
    fun restoreDeviceReceiptsInBackground()
    fun purchase(product: IapProduct)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    companion object {
        const val LOCAL_PRICE = "localPrice"
    }
}
