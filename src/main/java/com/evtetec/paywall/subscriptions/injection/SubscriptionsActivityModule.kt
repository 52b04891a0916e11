/*
 * Declares the Dagger module that binds the subscriptions activity to the shared toolbar activity
 * module contract.
 */
package com.evtetec.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.MviToolbarActivityModule
import com.evtetec.paywall.subscriptions.SubscriptionsActivity
import dagger.Module

@Module
interface SubscriptionsActivityModule : MviToolbarActivityModule<SubscriptionsActivity>
