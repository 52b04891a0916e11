/*
 * Effect carrying the Email event's fields, any of which may be null.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

data class WizardEmail(
    val airingId: String?,
    val articleId: String?,
    val entitlement: String?,
    val isSC4U: Boolean?
): MviEffect
