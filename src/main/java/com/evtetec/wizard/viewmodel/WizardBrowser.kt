/*
 * Effect carrying the url taken from an ExternalUrl screen event.
 */
package com.evtetec.wizard.viewmodel

import com.solrotix.mvi.MviEffect

data class WizardBrowser(
    val url: String
): MviEffect
