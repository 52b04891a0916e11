/*
 * Immutable state the subscriptions screen renders: a loading flag, its items, link and unlink
 * toast flags, an optional error dialog, and a dark-mode flag that stays null until set.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.paywall.paywall.subscriptions.enums.SubscriptionErrorDialog
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionItemModel

data class SubscriptionsViewState(
    val loading: Boolean,
    val data: List<SubscriptionItemModel>,
    val linkToast: Boolean,
    val unlinkToast: Boolean,
    val errorDialog: SubscriptionErrorDialog? = null,
    val darkMode: Boolean? = null
): MviViewState
