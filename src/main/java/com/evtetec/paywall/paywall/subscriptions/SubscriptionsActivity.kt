package com.evtetec.paywall.paywall.subscriptions

import android.content.Intent
import android.content.res.Configuration

import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.paywall.R
import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent

/**
 * Portable subscription activity that represents the Subscription UI
 */
class SubscriptionsActivity : MviToolbarActivity<SubscriptionsSubcomponent>() {

    /**
     * The toolbar with this id must exist in the activity's layout.
     */
    override val toolbarId: Int
        get() = R.id.toolbar

    /**
     * Zero means no options menu is inflated.
     */
    override val menuId: Int
        get() = 0

    /**
     * @see [Activity.onActivityResult]
     *
     * This allows us to route the incoming result to other classes and
     * types of observers that want to be notified about the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Super runs first so fragments and the framework handle the result before it is relayed.
        super.onActivityResult(requestCode, resultCode, data)

        // Relayed so observers outside the activity can react to results from launched screens.
        relay(ActivityResult(requestCode, resultCode, data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Since the activity handles this change itself, observers are told here to update their
        // views.
        relay(ConfigurationChanged(newConfig))
    }
}
