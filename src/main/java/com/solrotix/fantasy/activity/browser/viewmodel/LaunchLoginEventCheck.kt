/*
 * Filter predicate that passes only Success and Failure events and drops every other event.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.OneIdEvent

object LaunchLoginEventCheck : (OneIdEvent) -> Boolean {
    override fun invoke(it: OneIdEvent) = it == OneIdEvent.Success || it == OneIdEvent.Failure
}
