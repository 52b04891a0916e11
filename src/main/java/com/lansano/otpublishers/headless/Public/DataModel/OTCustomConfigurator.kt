package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

/** The app's custom settings of the SDK's requests: the proxy domain that they go through, when the app sets one. */
class OTCustomConfigurator {
    companion object {
        var proxyDomain: String? = null

        /** The request's address on the proxy domain; null while no proxy domain is set. */
        fun getProxyDomainURLString(type: OTProxyType): String? {
            val domain = proxyDomain
            if (domain.isNullOrEmpty()) {
                return null
            }
            return URL(type.url.protocol, domain, type.url.port, type.url.file).toString()
        }
    }
}
