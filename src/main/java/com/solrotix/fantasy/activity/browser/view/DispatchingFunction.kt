/*
 * A predicate that is true only for the NavigateBack action, compared by equality.
 */
package com.solrotix.fantasy.activity.browser.view

/**
 * Matches the [BrowserAction.NavigateBack] action.
 */
class DispatchingFunction : (BrowserAction) -> Boolean {
    override fun invoke(action: BrowserAction) = action == BrowserAction.NavigateBack
}
