/*
 * Immutable screen state: loading flag, item list, and flags requesting link or unlink toasts or
 * an error dialog.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.paywall.subscriptions.view.SubscriptionItemModel

data class SubscriptionsViewState(
    val loading: Boolean,
    val data: List<SubscriptionItemModel>,
    val linkToast: Boolean,
    val unlinkToast: Boolean,
    val errorDialog: Boolean
): MviViewState
