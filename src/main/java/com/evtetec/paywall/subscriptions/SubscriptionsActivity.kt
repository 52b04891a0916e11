/*
 * Hosts the subscriptions screen in an MVI toolbar activity and passes activity results into the
 * MVI relay as ActivityResult events.
 */
package com.evtetec.paywall.subscriptions

import android.content.Intent
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.paywall.R
import com.evtetec.paywall.subscriptions.injection.SubscriptionsDependencies

class SubscriptionsActivity : MviToolbarActivity<SubscriptionsDependencies>() {

    override val layoutId = R.layout.activity_mvi_subscriptions

    override val toolbarId = R.id.toolbar
    override val menuId = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs after the superclass handling and passes all three values through unchanged.
        relay(ActivityResult(requestCode, resultCode, data))
    }
}
