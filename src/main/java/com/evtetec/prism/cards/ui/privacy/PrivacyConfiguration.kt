package com.evtetec.prism.cards.ui.privacy

import io.reactivex.Maybe

/**
 * This interface defines methods which can be used or set up remote consent management in Prism
 */
interface PrivacyConfiguration {
    /**
     * Supplies the consent JavaScript code, if any, as a Maybe
     */
    fun fetchConsentJavaScriptCode(): Maybe<String>
}
