/*
 * Refresh status held in AccountHoldViewState; LOADING comes from the Loading result.
 */
package com.evtetec.paywall.accounthold.viewModel

enum class RefreshEntitlementsResult {
    SUCCESS,
    FAIL,
    ERROR,
    LOADING
}
