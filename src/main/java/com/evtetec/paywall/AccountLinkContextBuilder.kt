package com.evtetec.paywall

/**
 * Origin stays null unless setOrigin is called before build.
 */
class AccountLinkContextBuilder {
    private var origin: String? = null

    fun build(): AccountLinkContext {
        return AccountLinkContext(origin)
    }

    /**
     * Sets the origin from which the account link flow was opened.
     */
    fun setOrigin(origin: String): AccountLinkContextBuilder {
        // Accepts only non-null strings; the built context's origin is null only when this was
        // never called.
        this.origin = origin
        return this
    }
}
