package com.solrotix.billing.accounthold.viewModel

/**
 * A class representing the state of the refreshEntitlements action
 */
enum class RefreshEntitlementsResult {
    /**
     * LOADING marks a refresh still in progress; the other values are its final outcomes.
     */
    SUCCESS,
    FAIL,
    ERROR,
    LOADING,
}
