/*
 * Reuses the shared MviToolbarActivityModule bindings for SubscriptionsActivity and declares
 * nothing of its own.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.MviToolbarActivityModule
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity
import dagger.Module

@Module
internal interface SubscriptionsActivityModule : MviToolbarActivityModule<SubscriptionsActivity>
