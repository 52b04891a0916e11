package com.evtetec.paywall

import com.evtetec.model.core.PageName
import com.evtetec.model.core.PageNameProvider

/**
 * Carries the origin from which the account link flow was opened.
 */
data class AccountLinkContext(
        val origin: String?
) : PageNameProvider {
    /**
     * Every instance reports the same page name regardless of origin, so analytics cannot tell
     * origins apart by page name.
     */
    private val pageName: PageName = PageName.FromString("Paywall")

    override fun pageName(): PageName = pageName
}
