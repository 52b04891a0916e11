package com.solrotix.fantasy.activity.browser.view

/** Passes the hashed IP to the page's AppWrap object. */
class HashedIpSetter(private val engine: CincoWebEngine) : (String) -> Unit {
    /**
     * The ip is placed inside double quotes as a JavaScript string literal.
     */
    override fun invoke(ip: String) {
        engine.executeJavaScript("AppWrap.hashedIP = \"$ip\"")
    }
}
